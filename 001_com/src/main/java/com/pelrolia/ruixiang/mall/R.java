package com.pelrolia.ruixiang.mall;

public final class R {
    private R() {}
    public static final class color {
        public static int black = 2131034145;
        public static int ic_launcher_background = 2131034211;
        public static int purple_200 = 2131034867;
        public static int purple_500 = 2131034868;
        public static int purple_700 = 2131034869;
        public static int teal_200 = 2131034882;
        public static int teal_700 = 2131034883;
        public static int white = 2131034896;
        private color() {}
    }
    public static final class drawable {
        public static int ic_launcher_background = 2131165416;
        public static int ic_launcher_foreground = 2131165417;
        public static int icon = 2131165426;
        public static int icon_hollow = 2131165427;
        public static int push = 2131165509;
        public static int splash = 2131165525;
        private drawable() {}
    }
    public static final class mipmap {
        public static int ic_launcher = 2131623945;
        public static int ic_launcher_foreground = 2131623946;
        public static int ic_launcher_round = 2131623947;
        private mipmap() {}
    }
    public static final class string {
        public static int app_name = 2131755036;
        public static int dcloud_permission_read_phone_state_message = 2131755249;
        public static int dcloud_permission_write_external_storage_message = 2131755250;
        private string() {}
    }
    public static final class style {
        public static int Theme_Chery_community = 2131821110;
        private style() {}
    }
    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
        private xml() {}
    }
}
