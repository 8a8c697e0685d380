package com.garrolin.game.activity.uc;

public final class R {
	public static final class attr {
		public static final int backgroundColor = 0x7F010000;
		public static final int textColor = 0x7F010001;
		public static final int backgroundTransparent = 0x7F010002;
	}

	public static final class color {
		public static final int aliceblue = 0x7F07007F;
		public static final int antiquewhite = 0x7F070028;
		public static final int aqua = 0x7F07006F;
		public static final int aquamarine = 0x7F07004F;
		public static final int azure = 0x7F07002A;
		public static final int beige = 0x7F07001C;
		public static final int bisque = 0x7F070011;
		public static final int black = 0x7F070077;
		public static final int blanchedalmond = 0x7F07000F;
		public static final int blue = 0x7F070057;
		public static final int blueviolet = 0x7F07008A;
		public static final int brown = 0x7F070043;
		public static final int burlywood = 0x7F07008E;
		public static final int cadetblue = 0x7F070064;
		public static final int chartreuse = 0x7F070050;
		public static final int chocolate = 0x7F070032;
		public static final int coral = 0x7F070017;
		public static final int cornflowerblue = 0x7F070063;
		public static final int cornsilk = 0x7F07000B;
		public static final int crimson = 0x7F07008F;
		public static final int cyan = 0x7F070070;
		public static final int darkblue = 0x7F070059;
		public static final int darkcyan = 0x7F070053;
		public static final int darkgoldenrod = 0x7F07003A;
		public static final int darkgray = 0x7F070041;
		public static final int darkgreen = 0x7F070056;
		public static final int darkgrey = 0x7F070042;
		public static final int darkkhaki = 0x7F070037;
		public static final int darkmagenta = 0x7F070088;
		public static final int darkolivegreen = 0x7F070065;
		public static final int darkorange = 0x7F070016;
		public static final int darkorchid = 0x7F070045;
		public static final int darkred = 0x7F070089;
		public static final int darksalmon = 0x7F070084;
		public static final int darkseagreen = 0x7F070086;
		public static final int darkslateblue = 0x7F070068;
		public static final int darkslategray = 0x7F070078;
		public static final int darkslategrey = 0x7F070079;
		public static final int darkturquoise = 0x7F070074;
		public static final int darkviolet = 0x7F070047;
		public static final int deeppink = 0x7F070021;
		public static final int deepskyblue = 0x7F070075;
		public static final int dimgray = 0x7F070060;
		public static final int dimgrey = 0x7F070061;
		public static final int dodgerblue = 0x7F07007D;
		public static final int firebrick = 0x7F07003B;
		public static final int floralwhite = 0x7F070009;
		public static final int forestgreen = 0x7F07007B;
		public static final int fuchsia = 0x7F070022;
		public static final int gainsboro = 0x7F070091;
		public static final int ghostwhite = 0x7F070019;
		public static final int gold = 0x7F070004;
		public static final int goldenrod = 0x7F07002C;
		public static final int gray = 0x7F07004A;
		public static final int green = 0x7F070055;
		public static final int greenyellow = 0x7F07003F;
		public static final int grey = 0x7F07004B;
		public static final int honeydew = 0x7F07007E;
		public static final int hotpink = 0x7F070018;
		public static final int indianred = 0x7F070034;
		public static final int indigo = 0x7F070066;
		public static final int ivory = 0x7F070005;
		public static final int khaki = 0x7F070080;
		public static final int lavender = 0x7F07008C;
		public static final int lavenderblush = 0x7F07000D;
		public static final int lawngreen = 0x7F070051;
		public static final int lemonchiffon = 0x7F07000A;
		public static final int lightblue = 0x7F070040;
		public static final int lightcoral = 0x7F070081;
		public static final int lightcyan = 0x7F07008D;
		public static final int lightgoldenrodyellow = 0x7F070026;
		public static final int lightgray = 0x7F07002F;
		public static final int lightgreen = 0x7F070085;
		public static final int lightgrey = 0x7F070030;
		public static final int lightpink = 0x7F070001;
		public static final int lightsalmon = 0x7F070015;
		public static final int lightseagreen = 0x7F07007C;
		public static final int lightskyblue = 0x7F07008B;
		public static final int lightslategray = 0x7F07005A;
		public static final int lightslategrey = 0x7F07005B;
		public static final int lightsteelblue = 0x7F07003D;
		public static final int lightyellow = 0x7F070006;
		public static final int lime = 0x7F070072;
		public static final int limegreen = 0x7F07006D;
		public static final int linen = 0x7F070027;
		public static final int magenta = 0x7F070023;
		public static final int maroon = 0x7F07004E;
		public static final int mediumaquamarine = 0x7F070062;
		public static final int mediumblue = 0x7F070058;
		public static final int mediumorchid = 0x7F070039;
		public static final int mediumpurple = 0x7F070048;
		public static final int mediumseagreen = 0x7F07006C;
		public static final int mediumslateblue = 0x7F070052;
		public static final int mediumspringgreen = 0x7F070073;
		public static final int mediumturquoise = 0x7F070067;
		public static final int mediumvioletred = 0x7F070035;
		public static final int midnightblue = 0x7F07006E;
		public static final int mintcream = 0x7F07001A;
		public static final int mistyrose = 0x7F070010;
		public static final int moccasin = 0x7F070012;
		public static final int navajowhite = 0x7F070013;
		public static final int navy = 0x7F070076;
		public static final int oldlace = 0x7F070025;
		public static final int olive = 0x7F07004C;
		public static final int olivedrab = 0x7F07005E;
		public static final int orange = 0x7F070014;
		public static final int orangered = 0x7F070020;
		public static final int orchid = 0x7F07002D;
		public static final int palegoldenrod = 0x7F070082;
		public static final int palegreen = 0x7F070046;
		public static final int paleturquoise = 0x7F07003E;
		public static final int palevioletred = 0x7F07002B;
		public static final int papayawhip = 0x7F07000E;
		public static final int peachpuff = 0x7F070003;
		public static final int peru = 0x7F070033;
		public static final int pink = 0x7F070000;
		public static final int plum = 0x7F070090;
		public static final int powderblue = 0x7F07003C;
		public static final int purple = 0x7F07004D;
		public static final int red = 0x7F070024;
		public static final int rosybrown = 0x7F070038;
		public static final int royalblue = 0x7F07006A;
		public static final int saddlebrown = 0x7F070087;
		public static final int salmon = 0x7F070029;
		public static final int sandybrown = 0x7F07001E;
		public static final int seaShell = 0x7F07000C;
		public static final int seagreen = 0x7F07007A;
		public static final int sienna = 0x7F070044;
		public static final int silver = 0x7F070036;
		public static final int skyblue = 0x7F070049;
		public static final int slateblue = 0x7F07005F;
		public static final int slategray = 0x7F07005C;
		public static final int slategrey = 0x7F07005D;
		public static final int snow = 0x7F070008;
		public static final int springgreen = 0x7F070071;
		public static final int steelblue = 0x7F070069;
		public static final int tan = 0x7F070031;
		public static final int teal = 0x7F070054;
		public static final int thistle = 0x7F07002E;
		public static final int tomato = 0x7F07001F;
		public static final int transparent = 0x7F070092;
		public static final int turquoise = 0x7F07006B;
		public static final int violet = 0x7F070083;
		public static final int wheat = 0x7F07001D;
		public static final int white = 0x7F070002;
		public static final int whitesmoke = 0x7F07001B;
		public static final int yellow = 0x7F070007;
		public static final int bangpai= 0x7F07009D;

		public static final int role_jinjie = 0x7F070095;		
		public static final int lanse = 0x7F070094;		
		public static final int font_hit = 0x7F070093;
		
		public static final int ggcolor2 = 0x7F0700A2;	
		public static final int  ggcolor1 = 0x7F0700A3;
		public static final int  main_color = 0x7F0700A0;
		public static final int  zutemp = 0x7F07009F;
		public static final int  siren = 0x7F07009E;
		public static final int  shijie = 0x7F07009C;
		public static final int  guide = 0x7F0700A1;
		
		
		public static final int teammate_baodi = 0x7F070098;		
		public static final int teammate_wuxiao = 0x7F070099;		
		public static final int vip1 = 0x7F07009A;		
		public static final int vip2= 0x7F07009B;		
		
		public static final int gonggaozise1 = 0x7F070096;		
		public static final int gonggaozise2 = 0x7F070097;		

	}

	public static final class drawable {
		public static final int bluebg = 0x7F020037;
		public static final int btn_blue = 0x7F020043;
		public static final int btn_yellow = 0x7F020076;
		public static final int f001 = 0x7F0200A7;
		public static final int f002 = 0x7F0200A8;
		public static final int f003 = 0x7F0200A9;
		public static final int f004 = 0x7F0200AA;
		public static final int cj_378 = 0x7F020089;
		public static final int cj = 0x7F020088;
		public static final int cj_381 = 0x7F02008A;
		public static final int cj_382 = 0x7F02008B;
		public static final int dui = 0x7F02009C;
		public static final int btn_fmd_0 = 0x7F020057;
		public static final int btn_fmd_1 = 0x7F020058;
		public static final int btn_fmd_2 = 0x7F020059;
		public static final int btn_fmd_3 = 0x7F02005A;
		public static final int btn_fmd_4 = 0x7F02005B;
		public static final int btn_fmd_5 = 0x7F02005C;
		public static final int btn_fmd_6 = 0x7F02005D;
		public static final int btn_fmd_dd = 0x7F02005E;
		public static final int btn_fmd_dt = 0x7F02005F;
		public static final int btn_fmd_ms= 0x7F020060;
		public static final int btn_bq= 0x7F020045;
		public static final int btn_bq2= 0x7F020046;
		public static final int btn_bq3= 0x7F020047;
		public static final int btn_bq_red2= 0x7F020049;
		public static final int btn_bq_red= 0x7F020048;
		
		public static final int f1= 0x7F0200C9;
		public static final int bbg= 0x7F02002C;
		public static final int f011= 0x7F0200B1;
		public static final int f012= 0x7F0200B2;
		public static final int f013= 0x7F0200B3;
		public static final int f014= 0x7F0200B4;
		public static final int f015= 0x7F0200B5;
		public static final int f016= 0x7F0200B6;
		public static final int f017= 0x7F0200B7;
		public static final int f018= 0x7F0200B8;
		public static final int f019= 0x7F0200B9;
		public static final int f020= 0x7F0200BA;
		public static final int f021= 0x7F0200BB;
		public static final int f022= 0x7F0200BC;
		public static final int f023= 0x7F0200BD;
		public static final int f024= 0x7F0200BE;
		public static final int f025= 0x7F0200BF;
		public static final int f026= 0x7F0200C0;
		public static final int f027= 0x7F0200C1;
		public static final int f028= 0x7F0200C2;
		public static final int f029= 0x7F0200C3;
		public static final int f030= 0x7F0200C4;
		public static final int f031= 0x7F0200C5;
		public static final int f032= 0x7F0200C6;
		public static final int f033= 0x7F0200C7;
		public static final int f034= 0x7F0200C8;
		public static final int f2= 0x7F0200CA;
		public static final int f3= 0x7F0200CB;
		public static final int f4= 0x7F0200CC;
		public static final int f5= 0x7F0200CD;
		public static final int f6= 0x7F0200CE;
		public static final int f7= 0x7F0200CF;
		
		public static final int btn_compare= 0x7F020050;
		
		public static final int f000= 0x7F0200A6;
		public static final int f005= 0x7F0200AB;
		public static final int f006= 0x7F0200AC;
		public static final int f007= 0x7F0200AD;
		public static final int f008= 0x7F0200AE;
		public static final int f009= 0x7F0200AF;
		public static final int f010= 0x7F0200B0;
		
		public static final int circle= 0x7F020086;
		public static final int add_up= 0x7F020001;
		public static final int add_down= 0x7F020000;
		public static final int chengjiu_bg_1= 0x7F020084;
		public static final int btn_reduce= 0x7F02006D;
		
		public static final int btn_head= 0x7F020064;
		
		public static final int circle_small= 0x7F020087;
		
		public static final int allwhite= 0x7F020002;
		public static final int ani_sign_down= 0x7F020003;
		public static final int ani_sign_left= 0x7F020004;
		public static final int ani_sign_right= 0x7F020005;
		public static final int ani_sign_up= 0x7F020006;
		public static final int annoucement= 0x7F020007;
		public static final int app_icon= 0x7F020008;
		public static final int ar_middle= 0x7F020009;
		public static final int auto= 0x7F02000A;
		public static final int b_arrows= 0x7F02000B;
		public static final int back= 0x7F02000C;
		public static final int back_focus= 0x7F02000D;
		public static final int back_unfocus= 0x7F02000E;
		public static final int bag= 0x7F02000F;
		public static final int bag1= 0x7F020010;
		public static final int baifang= 0x7F020011;
		public static final int bang_65= 0x7F020012;
		public static final int bang_67= 0x7F020013;
		public static final int bang_69= 0x7F020014;
		public static final int bang_88= 0x7F020015;
		public static final int bang_89= 0x7F020016;
		public static final int bang_90= 0x7F020017;
		public static final int bangpai= 0x7F020018;
		public static final int bangpai11= 0x7F020019;
		public static final int bangpai12= 0x7F02001A;
		public static final int bangpai13= 0x7F02001B;
		public static final int bangpai21= 0x7F02001C;
		public static final int bangpai22= 0x7F02001D;
		public static final int bangpai23= 0x7F02001E;
		public static final int bangpaiyaoqing= 0x7F02001F;
		public static final int bangzhu= 0x7F020020;
		public static final int bank= 0x7F020021;
		public static final int baoxiang= 0x7F020022;
		public static final int baoxiang_ok= 0x7F020023;
		public static final int base= 0x7F020024;
		public static final int battle_fain= 0x7F020025;
		public static final int battle_head_bg= 0x7F020026;
		public static final int battle_hp= 0x7F020027;
		public static final int battle_hp_bg= 0x7F020028;
		public static final int battle_magic_bg= 0x7F020029;
		public static final int battle_skill_btn_bg= 0x7F02002A;
		public static final int battle_title= 0x7F02002B;
		public static final int bcy2= 0x7F02002D;
		public static final int bg_land= 0x7F02002E;
		public static final int bg_por= 0x7F02002F;
		public static final int biaoqian_80= 0x7F020030;
		public static final int black_down= 0x7F020031;
		public static final int black_line_v= 0x7F020032;
		public static final int black_line_v_1= 0x7F020033;
		public static final int black_up= 0x7F020034;
		public static final int blue= 0x7F020035;
		public static final int blue_frame_word= 0x7F020036;
		public static final int bottom_btn1= 0x7F020038;
		public static final int bottomling= 0x7F020039;
		public static final int box= 0x7F02003A;
		public static final int btn= 0x7F02003B;
		public static final int btn3= 0x7F02003C;
		public static final int btn_activity_1= 0x7F02003D;
		public static final int btn_add= 0x7F02003E;
		public static final int btn_add_2= 0x7F02003F;
		public static final int btn_addman= 0x7F020040;
		public static final int btn_battle_head= 0x7F020041;
		public static final int btn_black= 0x7F020042;
		public static final int btn_blue_yellow= 0x7F020044;
		public static final int btn_c= 0x7F02004A;
		public static final int btn_check_box= 0x7F02004B;
		public static final int btn_colose= 0x7F02004C;
		public static final int btn_colose_tab= 0x7F02004D;
		public static final int btn_colse= 0x7F02004E;
		public static final int btn_common= 0x7F02004F;
		public static final int btn_ellipse_yellow= 0x7F020051;
		public static final int btn_email= 0x7F020052;
		public static final int btn_email_list= 0x7F020053;
		public static final int btn_enter_game= 0x7F020054;
		public static final int btn_fb_nd= 0x7F020055;
		public static final int btn_fmd= 0x7F020056;
		public static final int btn_friend_item= 0x7F020061;
		public static final int btn_gang_buy= 0x7F020062;
		public static final int btn_goods= 0x7F020063;
		public static final int btn_info= 0x7F020065;
		public static final int btn_large_blue= 0x7F020066;
		public static final int btn_large_blue2= 0x7F020067;
		public static final int btn_large_change= 0x7F020068;
		public static final int btn_large_talk= 0x7F020069;
		public static final int btn_large_yellow= 0x7F02006A;
		public static final int btn_login= 0x7F02006B;
		public static final int btn_options_1= 0x7F02006C;
		public static final int btn_reduce_2= 0x7F02006E;
		public static final int btn_register= 0x7F02006F;
		public static final int btn_role_head= 0x7F020070;
		public static final int btn_select= 0x7F020071;
		public static final int btn_special= 0x7F020072;
		public static final int btn_special2= 0x7F020073;
		public static final int btn_task= 0x7F020074;
		public static final int btn_txt= 0x7F020075;
		public static final int btnmark= 0x7F020077;
		public static final int bulletin_board= 0x7F020078;
		public static final int button_108= 0x7F020079;
		public static final int button_selector= 0x7F02007A;
		public static final int buttonbule1= 0x7F02007B;
		public static final int buttonbule2= 0x7F02007C;
		public static final int buttonyellow1= 0x7F02007D;
		public static final int buttonyellow2= 0x7F02007E;
		public static final int bz= 0x7F02007F;
		public static final int bzz= 0x7F020080;
		public static final int chat_expression_bg= 0x7F020081;
		public static final int chat_icon_smiles= 0x7F020082;
		public static final int chat_icon_smiles_pressed= 0x7F020083;
		public static final int chengjiuduibi= 0x7F020085;
		public static final int close= 0x7F02008C;
		public static final int close_focus= 0x7F02008D;
		public static final int close_g0= 0x7F02008E;
		public static final int close_g1= 0x7F02008F;
		public static final int close_liangong= 0x7F020090;
		public static final int close_unfocus= 0x7F020091;
		public static final int closedown= 0x7F020092;
		public static final int closeon= 0x7F020093;
		public static final int create_left_tip= 0x7F020094;
		public static final int create_right_tip= 0x7F020095;
		public static final int denglu= 0x7F020096;
		public static final int denglu_w= 0x7F020097;
		public static final int dialog_btn_selector= 0x7F020098;
		public static final int ding_di= 0x7F020099;
		public static final int dizi= 0x7F02009A;
		public static final int doufa= 0x7F02009B;
		public static final int dz= 0x7F02009D;
		public static final int dz2= 0x7F02009E;
		public static final int edittext= 0x7F02009F;
		public static final int email= 0x7F0200A0;
		public static final int entergame1= 0x7F0200A1;
		public static final int entergame2= 0x7F0200A2;
		public static final int equip= 0x7F0200A3;
		public static final int equip1= 0x7F0200A4;
		public static final int equip_bg= 0x7F0200A5;

	}

	public static final class anim {
		public static final int prompt_text = 0x7F040000;
		public static final int push_left_in = 0x7F040001;
		public static final int push_left_out = 0x7F040002;
		public static final int push_right_in = 0x7F040003;
		public static final int push_right_out = 0x7F040004;
		public static final int wait = 0x7F040005;
	}
	public static final class dimen {

		// M Spacing
		public static final int spacing_panel_panel = 0x7f080000;
		public static final int spacing_text_panel = 0x7f080001;
		public static final int spacing_text_text_h = 0x7f080002;

		public static final int textsize_big = 0x7f080003;
		public static final int textsize_middle = 0x7f080004;
		public static final int textsize_small = 0x7f080005;
		
		public static final int spacing_text_img = 0x7f080006;
		public static final int spacing_line = 0x7f080007;
		public static final int textsize_btn = 0x7f080008;
		public static final int textsize_title = 0x7f080009;
		
		// versions
		public static final int versions_x=0x7f08000a;
		public static final int versions_y=0x7f08000b;
		public static final int versions_x_u=0x7f08000c;
		public static final int versions_y_u=0x7f08000d;

		public static final int serverlist_h=0x7f08000e;
		public static final int kefu_h=0x7f08000f;
		
		public static final int font_size_title = 0x7f080010;
		public static final int font_size_guide = 0x7f080011;
		public static final int font_size_18 = 0x7f080012;
		public static final int font_size_14 = 0x7f080013;
		public static final int font_wenzi = 0x7f080014;
		public static final int font_offset_x = 0x7f080015;
		public static final int font_dialog_size = 0x7f080016;
		
		public static final int item_activity_rc_bgW = 0x7f080017;
		public static final int item_activity_rc_bgH = 0x7f080018;
		public static final int item_activity_rc_tv2__marginL = 0x7f080019;
		public static final int item_activity_rc_tv3__marginL = 0x7f08001a;
		
		public static final int welcome_txt_x = 0x7f08001b;
		public static final int welcome_txt_y = 0x7f08001c;
		public static final int welcome_continue_mr = 0x7f08001d;

		public static final int welcome_continue_mb = 0x7f08001e;
		public static final int activity_huodong_wenzi_mr = 0x7f08001f;
		public static final int activity_huodong_wenzi_h = 0x7f080020;
		public static final int fmd_gj_jdt_y = 0x7f080021;
		
		public static final int layout0_margintop = 0x7f080026;
		
		public static final int teammate_x=0x7f080022;
		public static final int teammate_y=0x7f080023;
		
		public static final int teammate_w=0x7f080024;
		public static final int teammate_h=0x7f080025;

		public static final int teammate_info_w=0x7f080027;
		public static final int teammate_info_h=0x7f080028;
		public static final int teammate_info_name_margin_top=0x7f080029;
		public static final int teammate_info_btn_tuidui_margin_bottom=0x7f08002a;
		//tmname
		public static final int teammate_name_w = 0x7f08002b;
		public static final int teammate_name_h = 0x7f08002c;
		public static final int teammate_name_margin_top_name=0x7f08002e;
		public static final int teammate_name_bg_h=0x7f08002d;
		public static final int teammate_name_img_margin_left=0x7f08002f;
		public static final int teammate_name_wzsize_name=0x7f080030;
		public static final int teammate_name_wzsize_qt=0x7f080031;

		//wenhao bottom margin
		public static final int teammate_wenhao_margin_bottom=0x7f080032;
		//formation
		public static final int teammate_formation_w=0x7f080033;
		public static final int teammate_formation_h=0x7f080034;
		
		public static final int teammate_write_margin_top=0x7f080035;
		public static final int teammate_write_margin_top2=0x7f080036;
		
		public static final int battle_skill_button_w = 0x7f080037;
		public static final int battle_skill_button_h = 0x7f080038;
		public static final int battle_skill_button_layout_w = 0x7f080039;
		
		public static final int px3 = 0x7f08003a;
		public static final int px5 = 0x7f08003b;
		public static final int px10 = 0x7f08003c;
		public static final int px15 = 0x7f08003d;
		public static final int px20 = 0x7f08003e;
		public static final int px30 = 0x7f08003f;
		public static final int px40 = 0x7f080040;		
		
		public static final int welcome_text_w = 0x7f080041;
		public static final int welcome_text_h = 0x7f080042;
		
		
		//res download
		public static final int res_download_w = 0x7f080043;
		public static final int res_download_h = 0x7f080044;
		public static final int res_download_padding = 0x7f080045;
		public static final int res_download_progress_rect_w = 0x7f080046;
		public static final int res_download_progress_rect_h = 0x7f080047;
		public static final int res_download_progress_mart_margintop = 0x7f080048;
		public static final int res_download_fgx_margintop = 0x7f080049;
		
		// faced
		public static final int faced_w = 0x7f08004a;
		public static final int faced_h = 0x7f08004b;
		public static final int faced_listview_w = 0x7f08004c;
		public static final int faced_listview_h = 0x7f08004d;
		public static final int faced_info_w = 0x7f08004e;
		
		//auto button
		public static final int btn_shop_x=0x7f08004f;
		public static final int btn_shop_y=0x7f080050;
		public static final int auto_btn_offsetLR=0x7f080051;
		public static final int auto_btn_font_offsetLR=0x7f080052;
		public static final int auto_btn_w=0x7f080053;
		
		//liangong
		public static final int liangong_layout_w=0x7f080054;
		public static final int liangong_layout_h=0x7f080055;
		public static final int liangong_listview_w=0x7f080056;
		public static final int liangong_listview_h=0x7f080057;
		public static final int liangong_listitem_h=0x7f080058;
		public static final int liangong_w=0x7f080059;
		public static final int liangong_h=0x7f08005a;
		public static final int liangong_jindutiao_w=0x7f08005d;
		//xiwu
		public static final int xiwu_layout_w=0x7f08005b;
		public static final int xiwu_layout_h=0x7f08005c;
		public static final int xiwu_jindutiao_w=0x7f08005e;
		public static final int xiwu_jindutiao_h=0x7f08005f;
		//liangong + xiwu button 
		public static final int btn_liangong_w=0x7f080060;
		public static final int btn_xiwu_w=0x7f080061;
		
		//exit 
		public static final int exitdialog_w=0x7f080062;
		public static final int exitdialog_h=0x7f080063;
		
		public static final int btn_no_w=0x7f080064;
		public static final int btn_yes_w=0x7f080065;

	}
}
