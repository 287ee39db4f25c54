/*
 * Holds the database location and the test stage tables. Each IMAGE_* array lists image codes for
 * one stage, and each code names both a drawable map_NN and a database row. Each NUM_* is how many
 * images ColorVisionTest draws at random from that stage. ColorVisionTest reorders these arrays in
 * place while drawing, so their element order does not stay fixed across runs.
 */
package com.syvitor.colorvisiontest;

import android.os.Environment;

public final class Config {
	/**
	 * 数据库信息
	 */
	public static final int DB = R.raw.colorvisiontest; // 数据库
	/**
	 * Resolves to the app's private databases folder under the device data directory.
	 */
	public static final String DB_PATH = Environment.getDataDirectory()
			.getAbsolutePath() + "/data/com.syvitor.colorvisiontest/databases/";
	public static final String DB_NAME = "colorvisiontest.db";
	public static final String TABLE_NAME = "Android_ColorBlindness";

	/**
	 * 测试图片分级，NUM_* 为每级抽取测试的图片数
	 */
	// 基本色
	public static final int[] IMAGE_RG = { 2, 39, 46, 53, 54, 55, 56 }; // 同时涉及到RG
	/**
	 * A NUM that is not less than its array length shows the whole array without shuffling.
	 */
	public static final int NUM_RG = 2;
	public static final int[] IMAGE_R = { 5, 40, 45, 57, 58 }; // 只涉及R
	public static final int NUM_R = 1;
	public static final int[] IMAGE_G = { 41, 42, 59, 60 }; // 只涉及G
	public static final int NUM_G = 1;
	public static final int[] IMAGE_B = { 47, 48, 61, 62 }; // 只涉及B
	public static final int NUM_B = 1;

	// 色盲
	public static final int[] IMAGE_R_SM = { 7, 9, 10, 11, 12, 43 }; // R
	public static final int NUM_R_SM = 2;
	public static final int[] IMAGE_G_SM = { 8, 13, 14, 15, 16, 44 }; // G
	public static final int NUM_G_SM = 2;
	public static final int[] IMAGE_B_SM = { 25, 26 }; // B
	public static final int NUM_B_SM = 1;
	public static final int[] IMAGE_Y_SM = { 30, 31, 49, 63 }; // Y
	public static final int NUM_Y_SM = 1;

	// 色弱
	public static final int[] IMAGE_R_SR_SERIOUS = { 18 }; // R
	public static final int NUM_R_SR_SERIOUS = 1;
	public static final int[] IMAGE_G_SR_SERIOUS = { 22 }; // G
	public static final int NUM_G_SR_SERIOUS = 1;
	public static final int[] IMAGE_B_SR_SERIOUS = { 27 }; // B
	public static final int NUM_B_SR_SERIOUS = 1;
	/**
	 * Three candidates with NUM 1, so one of 32, 50 or 64 is picked at random.
	 */
	public static final int[] IMAGE_Y_SR_SERIOUS = { 32, 50, 64 }; // Y
	public static final int NUM_Y_SR_SERIOUS = 1;

	public static final int[] IMAGE_R_SR_MODERATE = { 19 }; // R
	public static final int NUM_R_SR_MODERATE = 1;
	public static final int[] IMAGE_G_SR_MODERATE = { 23 }; // G
	public static final int NUM_G_SR_MODERATE = 1;
	public static final int[] IMAGE_B_SR_MODERATE = { 28 }; // B
	public static final int NUM_B_SR_MODERATE = 1;
	public static final int[] IMAGE_Y_SR_MODERATE = { 33 }; // Y
	public static final int NUM_Y_SR_MODERATE = 1;

	public static final int[] IMAGE_R_SR_MILD = { 20 }; // R
	public static final int NUM_R_SR_MILD = 1;
	public static final int[] IMAGE_G_SR_MILD = { 24 }; // G
	public static final int NUM_G_SR_MILD = 1;
	public static final int[] IMAGE_B_SR_MILD = { 29 }; // B
	public static final int NUM_B_SR_MILD = 1;
	public static final int[] IMAGE_Y_SR_MILD = { 34, 51, 65 }; // Y
	public static final int NUM_Y_SR_MILD = 1;
}
