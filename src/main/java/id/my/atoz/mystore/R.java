package id.my.atoz.mystore;

public final class R {
    private R() {}

    public static final class array {
        public static int com_google_android_gms_fonts_certs = 0x7f030000;
        public static int com_google_android_gms_fonts_certs_dev = 0x7f030001;
        public static int com_google_android_gms_fonts_certs_prod = 0x7f030002;
        public static int preloaded_fonts = 0x7f030003;

        private array() {}
    }

    public static final class color {
        public static int black = 0x7f060021;
        public static int colorSubtitle = 0x7f060030;
        public static int gray = 0x7f06005f;
        public static int gray_800 = 0x7f060060;
        public static int gray_dark = 0x7f060061;
        public static int gray_light = 0x7f060062;
        public static int light_blue_200 = 0x7f060065;
        public static int light_blue_50 = 0x7f060066;
        public static int light_blue_600 = 0x7f060067;
        public static int light_blue_900 = 0x7f060068;
        public static int orange = 0x7f0602f9;
        public static int orange_dark = 0x7f0602fa;
        public static int orange_light = 0x7f0602fb;
        public static int purple_200 = 0x7f060304;
        public static int purple_500 = 0x7f060305;
        public static int purple_700 = 0x7f060306;
        public static int teal_200 = 0x7f060313;
        public static int teal_700 = 0x7f060314;
        public static int white = 0x7f060317;

        private color() {}
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 0x7f070051;
        public static int activity_vertical_margin = 0x7f070052;
        public static int fab_margin = 0x7f070092;
        public static int nav_header_height = 0x7f07030f;
        public static int nav_header_vertical_spacing = 0x7f070310;

        private dimen() {}
    }

    public static final class drawable {
        public static int add_image = 0x7f080078;
        public static int clear_shape = 0x7f080083;
        public static int clear_shape_super_thin = 0x7f080084;
        public static int clear_shape_thin = 0x7f080085;
        public static int gelas_kertas = 0x7f08008b;
        public static int ic_launcher_background = 0x7f080096;
        public static int ic_launcher_foreground = 0x7f080097;
        public static int ic_menu_camera = 0x7f08009b;
        public static int ic_menu_gallery = 0x7f08009c;
        public static int ic_menu_slideshow = 0x7f08009d;
        public static int message_green = 0x7f0800b9;
        public static int no_image = 0x7f0800e0;
        public static int no_image_found = 0x7f0800e1;
        public static int person_icon = 0x7f0800ef;
        public static int rounded_message_blue = 0x7f0800f0;
        public static int rounded_message_blue_thin = 0x7f0800f1;
        public static int rounded_message_green = 0x7f0800f2;
        public static int rounded_message_yellow = 0x7f0800f3;
        public static int rounded_message_yellow_thin = 0x7f0800f4;
        public static int shop = 0x7f0800f5;
        public static int side_nav_bar = 0x7f0800f6;
        public static int warning_icon = 0x7f0800fa;

        private drawable() {}
    }

    public static final class font {
        public static int alkatra = 0x7f090000;

        private font() {}
    }

    public static final class id {
        public static int action_logout = 0x7f0a003f;
        public static int action_settings = 0x7f0a0045;
        public static int app_bar_main = 0x7f0a0054;
        public static int btnAdd = 0x7f0a0069;
        public static int btnCancel = 0x7f0a006a;
        public static int btnExport = 0x7f0a006b;
        public static int btnLogin = 0x7f0a006c;
        public static int btnRegister = 0x7f0a006d;
        public static int btnSearch = 0x7f0a006e;
        public static int captureImage = 0x7f0a0073;
        public static int cardViewHome1 = 0x7f0a0074;
        public static int cardViewProduct = 0x7f0a0075;
        public static int card_view = 0x7f0a0076;
        public static int divider = 0x7f0a00af;
        public static int drawer_layout = 0x7f0a00b8;
        public static int edEmail = 0x7f0a00be;
        public static int edName = 0x7f0a00bf;
        public static int edPassword = 0x7f0a00c0;
        public static int edProductName = 0x7f0a00c1;
        public static int edProductPrice = 0x7f0a00c2;
        public static int edProductPriceDozen = 0x7f0a00c3;
        public static int edProductPriceReseller = 0x7f0a00c4;
        public static int edProductRemark = 0x7f0a00c5;
        public static int edProductStock = 0x7f0a00c6;
        public static int edSearch = 0x7f0a00c7;
        public static int imageView = 0x7f0a0100;
        public static int imageView2 = 0x7f0a0101;
        public static int imageView3 = 0x7f0a0102;
        public static int item_table = 0x7f0a010a;
        public static int item_table_product = 0x7f0a010b;
        public static int main = 0x7f0a011c;
        public static int miCompose = 0x7f0a0137;
        public static int miProfile = 0x7f0a0138;
        public static int mobile_navigation = 0x7f0a013b;
        public static int nav_host_fragment_content_main = 0x7f0a015d;
        public static int nav_product = 0x7f0a015e;
        public static int nav_product_manage = 0x7f0a015f;
        public static int nav_profile = 0x7f0a0160;
        public static int nav_report = 0x7f0a0161;
        public static int nav_view = 0x7f0a0162;
        public static int nav_view_add = 0x7f0a0163;
        public static int navigation_camera = 0x7f0a016a;
        public static int navigation_cancel = 0x7f0a016b;
        public static int navigation_delete = 0x7f0a016c;
        public static int navigation_gallery = 0x7f0a016d;
        public static int navigation_save = 0x7f0a016f;
        public static int progressBar = 0x7f0a019f;
        public static int rv_records = 0x7f0a01ae;
        public static int scrollView = 0x7f0a01b7;
        public static int scrollView2 = 0x7f0a01b8;
        public static int switchCamera = 0x7f0a01ef;
        public static int tableLayout = 0x7f0a01f1;
        public static int tableName = 0x7f0a01f2;
        public static int tablePrice = 0x7f0a01f3;
        public static int tablePriceDozen = 0x7f0a01f4;
        public static int tablePriceRemark = 0x7f0a01f5;
        public static int tableRemark = 0x7f0a01f6;
        public static int textView = 0x7f0a020b;
        public static int textView2 = 0x7f0a020c;
        public static int textView3 = 0x7f0a020d;
        public static int textView4 = 0x7f0a020e;
        public static int textView6 = 0x7f0a020f;
        public static int text_home = 0x7f0a0210;
        public static int text_product_manage = 0x7f0a0214;
        public static int text_report = 0x7f0a0215;
        public static int toolbar = 0x7f0a0221;
        public static int tvCopyData = 0x7f0a0230;
        public static int tvLogin = 0x7f0a0231;
        public static int tvPrice = 0x7f0a0232;
        public static int tvProduct = 0x7f0a0233;
        public static int tvProductName = 0x7f0a0234;
        public static int tvProductPrice = 0x7f0a0235;
        public static int tvProductPriceDozen = 0x7f0a0236;
        public static int tvProductPriceReseller = 0x7f0a0237;
        public static int tvProductRemark = 0x7f0a0238;
        public static int tvProductStock = 0x7f0a0239;
        public static int tvRegister = 0x7f0a023a;
        public static int tvtvPricePerPack = 0x7f0a023b;
        public static int viewFinder = 0x7f0a0243;

        private id() {}
    }

    public static final class layout {
        public static int activity_camera = 0x7f0d001c;
        public static int activity_login = 0x7f0d001d;
        public static int activity_main = 0x7f0d001e;
        public static int activity_product_add = 0x7f0d001f;
        public static int activity_product_detail = 0x7f0d0020;
        public static int activity_register = 0x7f0d0021;
        public static int activity_splash = 0x7f0d0022;
        public static int app_bar_main = 0x7f0d0023;
        public static int content_main = 0x7f0d0024;
        public static int fragment_product = 0x7f0d0035;
        public static int fragment_product_manage = 0x7f0d0036;
        public static int fragment_report = 0x7f0d0037;
        public static int item_row_product = 0x7f0d003a;
        public static int item_table_product = 0x7f0d003b;
        public static int nav_header_main = 0x7f0d006f;

        private layout() {}
    }

    public static final class menu {
        public static int activity_main_drawer = 0x7f0f0000;
        public static int bottom_add_nav_menu = 0x7f0f0001;
        public static int bottom_nav_menu = 0x7f0f0002;
        public static int main = 0x7f0f0003;
        public static int menu_main = 0x7f0f0004;

        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f100000;
        public static int ic_launcher_round = 0x7f100001;

        private mipmap() {}
    }

    public static final class navigation {
        public static int mobile_navigation = 0x7f110000;

        private navigation() {}
    }

    public static final class string {
        public static int action_settings = 0x7f13001b;
        public static int app_name = 0x7f13001d;
        public static int menu_gallery = 0x7f13005f;
        public static int menu_home = 0x7f130060;
        public static int menu_product = 0x7f130061;
        public static int menu_product_manage = 0x7f130062;
        public static int menu_report = 0x7f130063;
        public static int menu_slideshow = 0x7f130064;
        public static int nav_header_desc = 0x7f1300a5;
        public static int nav_header_subtitle = 0x7f1300a6;
        public static int nav_header_title = 0x7f1300a7;
        public static int navigation_drawer_close = 0x7f1300a8;
        public static int navigation_drawer_open = 0x7f1300a9;

        private string() {}
    }

    public static final class style {
        public static int Theme_MyApplication = 0x7f140274;
        public static int Theme_MyApplication_AppBarOverlay = 0x7f140275;
        public static int Theme_MyApplication_NoActionBar = 0x7f140276;
        public static int Theme_MyApplication_PopupOverlay = 0x7f140277;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 0x7f160000;
        public static int data_extraction_rules = 0x7f160001;
        public static int file_paths = 0x7f160002;

        private xml() {}
    }
}
