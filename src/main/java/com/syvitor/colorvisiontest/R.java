package com.syvitor.colorvisiontest;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int about_clicked=0x7f020001;
        public static final int bg=0x7f020002;
        public static final int btnbuttom=0x7f020003;
        public static final int clickbtnstyle=0x7f020004;
        public static final int cover=0x7f020005;
        public static final int firstface=0x7f020006;
        public static final int icon=0x7f020007;
        public static final int map_02=0x7f020008;
        public static final int map_05=0x7f020009;
        public static final int map_07=0x7f02000a;
        public static final int map_08=0x7f02000b;
        public static final int map_09=0x7f02000c;
        public static final int map_10=0x7f02000d;
        public static final int map_11=0x7f02000e;
        public static final int map_12=0x7f02000f;
        public static final int map_13=0x7f020010;
        public static final int map_14=0x7f020011;
        public static final int map_15=0x7f020012;
        public static final int map_16=0x7f020013;
        public static final int map_18=0x7f020014;
        public static final int map_19=0x7f020015;
        public static final int map_20=0x7f020016;
        public static final int map_22=0x7f020017;
        public static final int map_23=0x7f020018;
        public static final int map_24=0x7f020019;
        public static final int map_25=0x7f02001a;
        public static final int map_26=0x7f02001b;
        public static final int map_27=0x7f02001c;
        public static final int map_28=0x7f02001d;
        public static final int map_29=0x7f02001e;
        public static final int map_30=0x7f02001f;
        public static final int map_31=0x7f020020;
        public static final int map_32=0x7f020021;
        public static final int map_33=0x7f020022;
        public static final int map_34=0x7f020023;
        public static final int map_39=0x7f020024;
        public static final int map_40=0x7f020025;
        public static final int map_41=0x7f020026;
        public static final int map_42=0x7f020027;
        public static final int map_43=0x7f020028;
        public static final int map_44=0x7f020029;
        public static final int map_45=0x7f02002a;
        public static final int map_46=0x7f02002b;
        public static final int map_47=0x7f02002c;
        public static final int map_48=0x7f02002d;
        public static final int map_49=0x7f02002e;
        public static final int map_50=0x7f02002f;
        public static final int map_51=0x7f020030;
        public static final int map_53=0x7f020031;
        public static final int map_54=0x7f020032;
        public static final int map_55=0x7f020033;
        public static final int map_56=0x7f020034;
        public static final int map_57=0x7f020035;
        public static final int map_58=0x7f020036;
        public static final int map_59=0x7f020037;
        public static final int map_60=0x7f020038;
        public static final int map_61=0x7f020039;
        public static final int map_62=0x7f02003a;
        public static final int map_63=0x7f02003b;
        public static final int map_64=0x7f02003c;
        public static final int map_65=0x7f02003d;
        public static final int result=0x7f02003e;
        public static final int resultxml=0x7f02003f;
    }
    public static final class id {
        public static final int IbtnAbout=0x7f060001;
        public static final int IbtnEnter=0x7f060000;
        public static final int admogo_layout=0x7f060002;
        public static final int btnAgain=0x7f060008;
        public static final int content=0x7f060007;
        public static final int layoutButton=0x7f060006;
        public static final int layoutView=0x7f060004;
        public static final int switcher=0x7f060005;
        public static final int wbabout=0x7f060003;
    }
    public static final class layout {
        public static final int first=0x7f030000;
        public static final int info=0x7f030001;
        public static final int main=0x7f030002;
        public static final int showinfo=0x7f030003;
    }
    public static final class raw {
        public static final int colorvisiontest=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
