package garnora.biologymcqs;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int categories = 0x7f030000;
        public static final int categoriesBySubCategory = 0x7f030001;
        public static final int correctOption = 0x7f030002;
        public static final int dictionary_list = 0x7f030003;
        public static final int notes_chapeter_listarray = 0x7f030004;
        public static final int optionA = 0x7f030005;
        public static final int optionB = 0x7f030006;
        public static final int optionC = 0x7f030007;
        public static final int optionD = 0x7f030008;
        public static final int questionCategory = 0x7f030009;
        public static final int questionSubcategory = 0x7f03000a;
        public static final int questions = 0x7f03000b;
        public static final int subcategories = 0x7f03000c;

        private array() {
        }
    }

    public static final class color {
        public static final int a = 0x7f060000;
        public static final int app_color = 0x7f06001e;
        public static final int b = 0x7f06001f;
        public static final int black = 0x7f060024;
        public static final int c = 0x7f060031;
        public static final int d = 0x7f060041;
        public static final int e = 0x7f06006c;
        public static final int f = 0x7f06006f;
        public static final int g = 0x7f060072;
        public static final int green = 0x7f06007d;
        public static final int grey = 0x7f06007e;
        public static final int grey2 = 0x7f06007f;
        public static final int grey_20 = 0x7f060080;
        public static final int grey_90 = 0x7f060081;
        public static final int grey_card = 0x7f060082;
        public static final int grey_text = 0x7f060083;
        public static final int h = 0x7f060084;
        public static final int i = 0x7f060087;
        public static final int j = 0x7f060088;
        public static final int k = 0x7f060089;
        public static final int l = 0x7f06008a;
        public static final int light_grey = 0x7f06008b;
        public static final int m = 0x7f06008c;
        public static final int n = 0x7f0602fc;
        public static final int o = 0x7f060300;
        public static final int p = 0x7f060301;
        public static final int purple_200 = 0x7f06030a;
        public static final int purple_500 = 0x7f06030b;
        public static final int purple_700 = 0x7f06030c;
        public static final int q = 0x7f06030d;
        public static final int r = 0x7f06030e;
        public static final int red = 0x7f06030f;
        public static final int s = 0x7f060312;
        public static final int stroke_color = 0x7f060317;
        public static final int t = 0x7f06031e;
        public static final int teal_200 = 0x7f06031f;
        public static final int teal_700 = 0x7f060320;
        public static final int text_hint = 0x7f060321;
        public static final int transparent = 0x7f060324;
        public static final int u = 0x7f060325;
        public static final int v = 0x7f060326;
        public static final int w = 0x7f060327;
        public static final int white = 0x7f060328;
        public static final int x = 0x7f060329;
        public static final int y = 0x7f06032a;
        public static final int z = 0x7f06032b;

        private color() {
        }
    }

    public static final class drawable {
        public static final int a = 0x7f080029;
        public static final int a_grade = 0x7f08002a;
        public static final int b = 0x7f08007e;
        public static final int b_grade = 0x7f08007f;
        public static final int background = 0x7f080080;
        public static final int bg_app = 0x7f080081;
        public static final int bg_app2 = 0x7f080082;
        public static final int bg_green = 0x7f080083;
        public static final int bg_red = 0x7f080084;
        public static final int bg_stroke_app = 0x7f080085;
        public static final int bg_stroke_green = 0x7f080086;
        public static final int bg_stroke_red = 0x7f080087;
        public static final int bg_toolbar = 0x7f080088;
        public static final int bg_toolbar2 = 0x7f080089;
        public static final int bg_white = 0x7f08008a;
        public static final int biology = 0x7f08008b;
        public static final int biotech = 0x7f08008c;
        public static final int books_icon = 0x7f08008d;
        public static final int botany = 0x7f08008e;
        public static final int c = 0x7f080097;
        public static final int c_grade = 0x7f080098;
        public static final int circle_app = 0x7f080099;
        public static final int circle_book = 0x7f08009a;
        public static final int circle_diagram = 0x7f08009b;
        public static final int circle_dictionary = 0x7f08009c;
        public static final int circle_grey = 0x7f08009d;
        public static final int circle_notes = 0x7f08009e;
        public static final int circle_quiz = 0x7f08009f;
        public static final int circle_share = 0x7f0800a0;
        public static final int circle_stroke = 0x7f0800a1;
        public static final int circle_white = 0x7f0800a2;
        public static final int d = 0x7f0800b6;
        public static final int d_grade = 0x7f0800b7;
        public static final int diagrams_icon = 0x7f0800c1;
        public static final int dictionary = 0x7f0800c2;
        public static final int dictionary_icon = 0x7f0800c3;
        public static final int e = 0x7f0800c4;
        public static final int f = 0x7f0800c5;
        public static final int fail = 0x7f0800c6;
        public static final int g = 0x7f0800c7;
        public static final int h = 0x7f0800cc;
        public static final int i = 0x7f0800cd;
        public static final int ic_arrow_back = 0x7f0800ce;
        public static final int ic_book = 0x7f0800d0;
        public static final int ic_book2 = 0x7f0800d1;
        public static final int ic_card_close = 0x7f0800d2;
        public static final int ic_choose = 0x7f0800d3;
        public static final int ic_complete = 0x7f0800d6;
        public static final int ic_delete = 0x7f0800d7;
        public static final int ic_diagram = 0x7f0800d8;
        public static final int ic_download = 0x7f0800d9;
        public static final int ic_exist = 0x7f0800da;
        public static final int ic_exist_red = 0x7f0800db;
        public static final int ic_fav_green = 0x7f0800dc;
        public static final int ic_fav_green_border = 0x7f0800dd;
        public static final int ic_fav_white = 0x7f0800de;
        public static final int ic_home = 0x7f0800df;
        public static final int ic_launcher_background = 0x7f0800e1;
        public static final int ic_launcher_foreground = 0x7f0800e2;
        public static final int ic_menu = 0x7f0800e6;
        public static final int ic_mission = 0x7f0800e7;
        public static final int ic_search = 0x7f0800ec;
        public static final int ic_share_icon = 0x7f0800ee;
        public static final int ic_timer2 = 0x7f0800ef;
        public static final int ic_timer_red = 0x7f0800f0;
        public static final int ic_working = 0x7f0800f1;
        public static final int img_bg = 0x7f0800f2;
        public static final int j = 0x7f0800f3;
        public static final int k = 0x7f0800f4;
        public static final int l = 0x7f0800f5;
        public static final int m = 0x7f0800f6;
        public static final int mcqs_icon = 0x7f08010c;
        public static final int micro_biology = 0x7f08010d;
        public static final int n = 0x7f080133;
        public static final int notes = 0x7f080135;
        public static final int notes_icon = 0x7f080136;
        public static final int o = 0x7f080143;
        public static final int p = 0x7f080144;
        public static final int q = 0x7f080145;
        public static final int ques_bg = 0x7f080146;
        public static final int quiz = 0x7f080147;
        public static final int r = 0x7f080148;
        public static final int round = 0x7f080149;
        public static final int s = 0x7f08014a;
        public static final int send = 0x7f08014b;
        public static final int splash = 0x7f08014c;
        public static final int t = 0x7f08014d;
        public static final int text_bg = 0x7f08014f;
        public static final int text_bg2 = 0x7f080150;
        public static final int tv_app_background = 0x7f080153;
        public static final int tv_grey_background = 0x7f080154;
        public static final int tv_red_background = 0x7f080155;
        public static final int u = 0x7f080156;
        public static final int v = 0x7f080157;
        public static final int w = 0x7f080158;
        public static final int white_lab = 0x7f080159;
        public static final int x = 0x7f08015a;
        public static final int y = 0x7f08015b;
        public static final int z = 0x7f08015c;
        public static final int zology = 0x7f08015d;

        private drawable() {
        }
    }

    public static final class id {
        public static final int back_press = 0x7f09005b;
        public static final int banner_adView = 0x7f09005d;
        public static final int book_banner_adView = 0x7f090065;
        public static final int book_chap_banner_adView = 0x7f090066;
        public static final int books_btn = 0x7f090067;
        public static final int btn_book_download = 0x7f090072;
        public static final int btn_continue_quiz_status_allert = 0x7f090073;
        public static final int btn_delete_book = 0x7f090074;
        public static final int btn_downloaded_books = 0x7f090075;
        public static final int btn_get_start = 0x7f090076;
        public static final int btn_leave_quiz_status_allert = 0x7f090077;
        public static final int card1 = 0x7f09007d;
        public static final int cardView_optionA = 0x7f09007e;
        public static final int cardView_optionB = 0x7f09007f;
        public static final int cardView_optionC = 0x7f090080;
        public static final int cardView_optionD = 0x7f090081;
        public static final int card_view_result = 0x7f090082;
        public static final int category_banner_adView = 0x7f090084;
        public static final int category_img = 0x7f090085;
        public static final int diagram_btn = 0x7f0900b6;
        public static final int dictionary_btn = 0x7f0900b8;
        public static final int ed_search_book = 0x7f0900cd;
        public static final int ed_search_book_chap = 0x7f0900ce;
        public static final int ed_search_category = 0x7f0900cf;
        public static final int ed_search_dictionary = 0x7f0900d0;
        public static final int ed_search_downloaded_book = 0x7f0900d1;
        public static final int ed_search_subcategory = 0x7f0900d2;
        public static final int image_book_rcy = 0x7f090107;
        public static final int image_book_rcy_downloaded = 0x7f090108;
        public static final int img_close_popup = 0x7f090109;
        public static final int img_diagram_detail = 0x7f09010a;
        public static final int img_diagram_rcy = 0x7f09010b;
        public static final int img_fav_dictionary = 0x7f09010c;
        public static final int img_fav_dictionary_detail = 0x7f09010d;
        public static final int img_grade_certificate = 0x7f09010e;
        public static final int img_interview_rcy = 0x7f09010f;
        public static final int interview_banner_adView = 0x7f090114;
        public static final int layout1 = 0x7f09011d;
        public static final int layout_certificate = 0x7f09011e;
        public static final int layout_chap_rcy = 0x7f09011f;
        public static final int layout_dictionary = 0x7f090120;
        public static final int layout_question = 0x7f090121;
        public static final int layout_quiz = 0x7f090122;
        public static final int layout_quiz_end = 0x7f090123;
        public static final int layout_quiz_question = 0x7f090124;
        public static final int layout_read_chap_rcy = 0x7f090125;
        public static final int layout_subcategory = 0x7f090126;
        public static final int line1 = 0x7f09012b;
        public static final int mcqs_btn = 0x7f09014a;
        public static final int native_ads = 0x7f090170;
        public static final int notes_btn = 0x7f090180;
        public static final int pdfView = 0x7f090193;
        public static final int pdfView_read_book = 0x7f090194;
        public static final int progressbar_diagram = 0x7f09019e;
        public static final int progressbar_image = 0x7f09019f;
        public static final int quiz_banner_adView = 0x7f0901a0;
        public static final int rcy_books = 0x7f0901a4;
        public static final int rcy_books_by_chap = 0x7f0901a5;
        public static final int rcy_category = 0x7f0901a6;
        public static final int rcy_diagrams = 0x7f0901a7;
        public static final int rcy_dictionary = 0x7f0901a8;
        public static final int rcy_downloaded_books = 0x7f0901a9;
        public static final int rcy_sub_category = 0x7f0901aa;
        public static final int refresh_books = 0x7f0901ac;
        public static final int refresh_chapter = 0x7f0901ad;
        public static final int refresh_layout = 0x7f0901ae;
        public static final int rv_notes = 0x7f0901b7;
        public static final int share_btn = 0x7f0901de;
        public static final int share_diagram_btn = 0x7f0901df;
        public static final int spinner_select_questions = 0x7f0901f1;
        public static final int spinner_select_time = 0x7f0901f2;
        public static final int subCategory_banner_adView = 0x7f090206;
        public static final int subcategory_img = 0x7f090207;
        public static final int title_tv = 0x7f09022d;
        public static final int toolbar_main = 0x7f09022f;
        public static final int tv_book_name = 0x7f09023b;
        public static final int tv_book_name_byChap = 0x7f09023c;
        public static final int tv_book_name_rcy_downloaded = 0x7f09023d;
        public static final int tv_cancel_delete = 0x7f09023e;
        public static final int tv_category_name = 0x7f09023f;
        public static final int tv_chap_name_rcy_downloaded = 0x7f090240;
        public static final int tv_chap_no_chap_rcy = 0x7f090241;
        public static final int tv_chap_rcy = 0x7f090242;
        public static final int tv_chapter_no = 0x7f090243;
        public static final int tv_current_question = 0x7f090244;
        public static final int tv_date_certidicate = 0x7f090245;
        public static final int tv_description_certificate = 0x7f090246;
        public static final int tv_done_delete = 0x7f090247;
        public static final int tv_first_letter_dictionary_rcy = 0x7f090248;
        public static final int tv_grade = 0x7f090249;
        public static final int tv_later_popup = 0x7f09024a;
        public static final int tv_leave_app_no = 0x7f09024b;
        public static final int tv_leave_app_yes = 0x7f09024c;
        public static final int tv_leave_dictionary_no = 0x7f09024d;
        public static final int tv_leave_dictionary_yes = 0x7f09024e;
        public static final int tv_leave_quiz_app_no = 0x7f09024f;
        public static final int tv_leave_quiz_app_yes = 0x7f090250;
        public static final int tv_main_quiz_no = 0x7f090251;
        public static final int tv_main_quiz_ok = 0x7f090252;
        public static final int tv_name_book_chap_rcy = 0x7f090253;
        public static final int tv_next_question = 0x7f090254;
        public static final int tv_no_skip_question_end_quiz = 0x7f090255;
        public static final int tv_not_found = 0x7f090256;
        public static final int tv_optionA_quiz = 0x7f090257;
        public static final int tv_optionA_status = 0x7f090258;
        public static final int tv_optionB_quiz = 0x7f090259;
        public static final int tv_optionB_status = 0x7f09025a;
        public static final int tv_optionC_quiz = 0x7f09025b;
        public static final int tv_optionC_status = 0x7f09025c;
        public static final int tv_optionD_quiz = 0x7f09025d;
        public static final int tv_optionD_status = 0x7f09025e;
        public static final int tv_perc_certificate = 0x7f09025f;
        public static final int tv_pre_question = 0x7f090260;
        public static final int tv_questions_test_popup = 0x7f090261;
        public static final int tv_quiz_question = 0x7f090262;
        public static final int tv_quiz_status_popup = 0x7f090263;
        public static final int tv_read_book = 0x7f090264;
        public static final int tv_search = 0x7f090265;
        public static final int tv_skip_question_end_quiz = 0x7f090266;
        public static final int tv_start_by_default = 0x7f090267;
        public static final int tv_start_create_test = 0x7f090268;
        public static final int tv_start_with_custom = 0x7f090269;
        public static final int tv_subcategory_name = 0x7f09026a;
        public static final int tv_take_test_category = 0x7f09026b;
        public static final int tv_take_test_popup = 0x7f09026c;
        public static final int tv_take_test_pratice = 0x7f09026d;
        public static final int tv_take_test_subcategory = 0x7f09026e;
        public static final int tv_test_status_certificate = 0x7f09026f;
        public static final int tv_time_over = 0x7f090270;
        public static final int tv_time_test_popup = 0x7f090271;
        public static final int tv_timer_quiz = 0x7f090272;
        public static final int tv_title = 0x7f090273;
        public static final int tv_title_diagram_detail = 0x7f090274;
        public static final int tv_title_diagram_rcy = 0x7f090275;
        public static final int tv_toolbar_subcate = 0x7f090276;
        public static final int tv_total_question = 0x7f090277;
        public static final int tv_total_question_create_test = 0x7f090278;
        public static final int tv_word_dictionary_detail = 0x7f090279;
        public static final int tv_word_dictionary_rcy = 0x7f09027a;
        public static final int tv_yes_skip_question_end_quiz = 0x7f09027b;
        public static final int webview_id = 0x7f09028a;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_books = 0x7f0c001c;
        public static final int activity_books_by_chapter = 0x7f0c001d;
        public static final int activity_certificate = 0x7f0c001e;
        public static final int activity_diagram_detail = 0x7f0c001f;
        public static final int activity_diagrams = 0x7f0c0020;
        public static final int activity_dictionary = 0x7f0c0021;
        public static final int activity_dictionary_detail = 0x7f0c0022;
        public static final int activity_dictionary_favourite = 0x7f0c0023;
        public static final int activity_downloaded = 0x7f0c0024;
        public static final int activity_main = 0x7f0c0025;
        public static final int activity_mcq_category = 0x7f0c0026;
        public static final int activity_notes = 0x7f0c0027;
        public static final int activity_notes_webview = 0x7f0c0028;
        public static final int activity_pdf_reader = 0x7f0c0029;
        public static final int activity_practice = 0x7f0c002a;
        public static final int activity_quiz = 0x7f0c002b;
        public static final int activity_read_book = 0x7f0c002c;
        public static final int activity_splash_screen = 0x7f0c002d;
        public static final int activity_sub_category = 0x7f0c002e;
        public static final int custom_layout_book = 0x7f0c0033;
        public static final int custom_layout_book_chapter = 0x7f0c0034;
        public static final int custom_layout_category = 0x7f0c0035;
        public static final int custom_layout_diagram = 0x7f0c0036;
        public static final int custom_layout_dictionary = 0x7f0c0037;
        public static final int custom_layout_downloaded = 0x7f0c0038;
        public static final int custom_layout_subcategory = 0x7f0c0039;
        public static final int custom_notes = 0x7f0c003a;
        public static final int fragment_progress = 0x7f0c004a;
        public static final int layout_allert_delete = 0x7f0c004d;
        public static final int layout_allert_exit = 0x7f0c004e;
        public static final int layout_allert_leave = 0x7f0c004f;
        public static final int layout_allert_leave_quiz = 0x7f0c0050;
        public static final int layout_allert_quiz_status = 0x7f0c0051;
        public static final int layout_allert_skip_back_press = 0x7f0c0052;
        public static final int layout_allert_time_over = 0x7f0c0053;
        public static final int popup_create_test = 0x7f0c0096;
        public static final int popup_practice_quiz_end = 0x7f0c0097;
        public static final int popup_quiz_end = 0x7f0c0098;
        public static final int popup_quiz_status = 0x7f0c0099;
        public static final int popup_take_test = 0x7f0c009a;
        public static final int popup_take_test_practice = 0x7f0c009b;
        public static final int spinner = 0x7f0c009f;
        public static final int spinner_drop_down = 0x7f0c00a0;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0e0000;
        public static final int ic_launcher_round = 0x7f0e0001;
        public static final int logo = 0x7f0e0002;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f10001c;
        public static final int app_name2 = 0x7f10001d;
        public static final int banner_ad_id = 0x7f10001f;
        public static final int biology_n_notes = 0x7f100020;
        public static final int dictionary = 0x7f10003e;
        public static final int intersititial_ad_id = 0x7f100049;
        public static final int later = 0x7f10004b;
        public static final int native_ad_id = 0x7f1000af;
        public static final int notes_test = 0x7f1000b3;
        public static final int openApp_ad_id = 0x7f1000bb;
        public static final int quizzes_and_n_mcqs = 0x7f1000c1;
        public static final int welcome_to = 0x7f1000d0;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme_PopupOverlay = 0x7f110009;
        public static final int LoadingScreenTheme = 0x7f11011d;
        public static final int Theme_BiologyQuiz = 0x7f11021f;
        public static final int progress_color = 0x7f110457;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 0x7f130000;
        public static final int data_extraction_rules = 0x7f130001;
        public static final int file_paths = 0x7f130002;

        private xml() {
        }
    }
}
