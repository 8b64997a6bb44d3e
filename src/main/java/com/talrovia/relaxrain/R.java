package com.talrovia.relaxrain;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int check_mark=0x7f020000;
        public static final int forest_rain=0x7f020001;
        public static final int heavy_rain=0x7f020002;
        public static final int ic_launcher=0x7f020003;
        public static final int light_rain=0x7f020004;
        public static final int next_arrow=0x7f020005;
        public static final int pause=0x7f020006;
        public static final int play=0x7f020007;
        public static final int prev_arrow=0x7f020008;
        public static final int rain_on_tent=0x7f020009;
        public static final int rain_shower=0x7f02000a;
        public static final int roundborder=0x7f02000b;
        public static final int share=0x7f02000c;
        public static final int sprinkle=0x7f02000d;
        public static final int thunder_storm=0x7f02000e;
        public static final int timer=0x7f02000f;
        public static final int wind_rain=0x7f020010;
    }
    public static final class id {
        public static final int action_settings=0x7f0a0016;
        public static final int bottom_relativelayout=0x7f0a0002;
        public static final int button1=0x7f0a000f;
        public static final int clock=0x7f0a000c;
        public static final int imageButton1=0x7f0a0007;
        public static final int imgDisplay=0x7f0a0011;
        public static final int img_next=0x7f0a000b;
        public static final int img_prev=0x7f0a0009;
        public static final int imgnxtrel=0x7f0a000a;
        public static final int imgprevrel=0x7f0a0008;
        public static final int iv_checkmark=0x7f0a0015;
        public static final int listView1=0x7f0a0010;
        public static final int pager=0x7f0a0001;
        public static final int relativeLayout1=0x7f0a0006;
        public static final int relay=0x7f0a0000;
        public static final int share=0x7f0a000d;
        public static final int textView1=0x7f0a0004;
        public static final int textView2=0x7f0a0003;
        public static final int textView3=0x7f0a0005;
        public static final int timerrelay=0x7f0a0013;
        public static final int topgo=0x7f0a000e;
        public static final int tv_timer=0x7f0a0014;
        public static final int tvheader=0x7f0a0012;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_timer=0x7f030001;
        public static final int imgfullscreen=0x7f030002;
        public static final int timer=0x7f030003;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class raw {
        public static final int forest_rain=0x7f050000;
        public static final int heavy_rain=0x7f050001;
        public static final int light_rain=0x7f050002;
        public static final int rain_on_tent=0x7f050003;
        public static final int rain_shower=0x7f050004;
        public static final int sprinkle=0x7f050005;
        public static final int thunder_storm=0x7f050006;
        public static final int wind_rain=0x7f050007;
    }
    public static final class string {
        public static final int action_settings=0x7f070001;
        public static final int app_name=0x7f070000;
        public static final int hello_world=0x7f070002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
        public static final int clock_top_margin=0x7f060002;
    }
    public static final class anim {
        public static final int no_change=0x7f040000;
        public static final int slide_down=0x7f040001;
        public static final int slide_up=0x7f040002;
    }
}
