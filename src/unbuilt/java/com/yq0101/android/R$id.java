/*
 * Maps view names to integer ids, one public static int field per name, and every value shown
 * starts with 0x7f0a. Other code reads a field such as R$id.btnBack and passes the int to Android
 * view lookups like findViewById, which search a view tree for the view tagged with that id. The
 * class has no methods and holds no state beyond these fields. The only ordering rule is the
 * language's own: the field initializers run once, top to bottom, when the class is first
 * initialized, before any field can be read.
 */
package com.yq0101.android;

/**
 * Declared final so no subclass can add or hide fields. The fields themselves are not final, so
 * they are not compile-time constants: Java rejects them as case labels in a switch statement, and
 * callers must compare them with if and else chains instead. Each read also fetches the field's
 * current value at run time rather than a number the compiler copied into the calling class.
 */
public final class R$id {
   /**
    * Values are positive ints. 0x7f0a004e is 2,131,361,792 plus 78, which is 2,131,361,870. That
    * is below the int maximum of 2,147,483,647, so storing or comparing it in int-typed APIs never
    * flips its sign. Declaration order does not follow value order: actionCard on the next line
    * holds the smaller value 0x7f0a0038.
    */
   public static int action_search = 0x7f0a004e;
   /**
    * Because none of these fields is final, an assignment to one anywhere in the process changes
    * the value every later reader sees through this class. It does not change the id attached to a
    * view that was already tagged with the old number, so a lookup after such a write would search
    * for a different id.
    */
   public static int actionCard = 0x7f0a0038;
   public static int actionIcon = 0x7f0a003b;
   public static int actionTitle = 0x7f0a003c;
   public static int age = 0x7f0a0060;
   /**
    * app_bar (0x7f0a006d) and appBarLayout (0x7f0a006c) differ by one and are separate ids. A
    * lookup with one will not find a view tagged with the other, and findViewById returns null
    * when no view in the searched tree carries the requested id.
    */
   public static int app_bar = 0x7f0a006d;
   public static int appBarLayout = 0x7f0a006c;
   public static int auto = 0x7f0a0088;
   public static int avatarImage = 0x7f0a0090;
   public static int avatarName = 0x7f0a0091;
   public static int back = 0x7f0a0093;
   public static int banner_text = 0x7f0a0097;
   public static int banner_view = 0x7f0a0098;
   public static int banner_view_pager = 0x7f0a0099;
   public static int bannerhome_img = 0x7f0a009a;
   public static int barrier = 0x7f0a009b;
   public static int barrier_top = 0x7f0a009d;
   public static int barrierUserInfoBottom = 0x7f0a009c;
   public static int bottom_controls = 0x7f0a00ab;
   public static int bottom_menu = 0x7f0a00ad;
   public static int bottom_progressbar = 0x7f0a00af;
   /**
    * bottom_to_top is 0x7f0a00b0 and bottomToTop is 0x7f0a00aa. The underscore spelling and the
    * camel-case spelling are two fields with two values, so code must use the exact name under
    * which the id was declared. The same holds further down for top_to_bottom (0x7f0a053b) and
    * topToBottom (0x7f0a0537).
    */
   public static int bottom_to_top = 0x7f0a00b0;
   public static int bottomBar = 0x7f0a00a8;
   public static int bottomToTop = 0x7f0a00aa;
   /**
    * The btn_ underscore group runs from 0x7f0a00d8 to 0x7f0a00e6, while the btn camel-case group
    * below runs from 0x7f0a00b5 to 0x7f0a00d7. Several names appear in both styles with different
    * values. For example, btn_cancel is 0x7f0a00da and btnCancel is 0x7f0a00b6, a difference of
    * 36, so swapping one for the other sends a lookup to a different id.
    */
   public static int btn_action = 0x7f0a00d8;
   public static int btn_autoPage = 0x7f0a00d9;
   public static int btn_cancel = 0x7f0a00da;
   public static int btn_close = 0x7f0a00db;
   public static int btn_confirm = 0x7f0a00dd;
   public static int btn_follow = 0x7f0a00de;
   public static int btn_follow_back = 0x7f0a00df;
   public static int btn_logout = 0x7f0a00e0;
   public static int btn_save = 0x7f0a00e1;
   public static int btn_send = 0x7f0a00e2;
   public static int btn_submit = 0x7f0a00e3;
   public static int btn_update_cancel = 0x7f0a00e4;
   public static int btn_update_now = 0x7f0a00e5;
   public static int btn_wechat = 0x7f0a00e6;
   public static int btnBack = 0x7f0a00b5;
   public static int btnCancel = 0x7f0a00b6;
   public static int btnCatalog = 0x7f0a00b7;
   public static int btnClear = 0x7f0a00b9;
   public static int btnClose = 0x7f0a00ba;
   public static int btnConfirm = 0x7f0a00bb;
   public static int btnContinue = 0x7f0a00bc;
   public static int btnCopy = 0x7f0a00bd;
   public static int btnDecreaseFontSize = 0x7f0a00be;
   public static int btnEdit = 0x7f0a00bf;
   public static int btnFollow = 0x7f0a00c0;
   public static int btnIncreaseFontSize = 0x7f0a00c1;
   public static int btnKnow = 0x7f0a00c2;
   public static int btnLogin = 0x7f0a00c3;
   /**
    * btnLogout (0x7f0a00c4) and btn_logout (0x7f0a00e0) form another such pair, 28 apart. Renaming
    * either field breaks every reference to it at compile time. Changing a value still compiles
    * and only shows up at run time, when a lookup with it finds a different view or none.
    */
   public static int btnLogout = 0x7f0a00c4;
   public static int btnNextChapter = 0x7f0a00c5;
   /**
    * The five page-mode button values run without a break from 0x7f0a00c7 (Cover) through
    * 0x7f0a00c8 (None), 0x7f0a00c9 (Scroll) and 0x7f0a00ca (Simulation) to 0x7f0a00cb (Slide).
    * Here value order and declaration order agree. Any code that reaches one of them by adding an
    * index to btnPageModeCover is correct only while that run stays unbroken.
    */
   public static int btnPageModeCover = 0x7f0a00c7;
   public static int btnPageModeNone = 0x7f0a00c8;
   public static int btnPageModeScroll = 0x7f0a00c9;
   public static int btnPageModeSimulation = 0x7f0a00ca;
   public static int btnPageModeSlide = 0x7f0a00cb;
   public static int btnPrevChapter = 0x7f0a00cc;
   public static int btnPublish = 0x7f0a00cd;
   public static int btnRefresh = 0x7f0a00ce;
   public static int btnSave = 0x7f0a00cf;
   public static int btnSendComment = 0x7f0a00d0;
   public static int btnSet = 0x7f0a00d1;
   public static int btnSettings = 0x7f0a00d2;
   public static int btnShare = 0x7f0a00d3;
   public static int btnSmsClear = 0x7f0a00d4;
   public static int btnSort = 0x7f0a00d5;
   public static int btnSwitAccount = 0x7f0a00d6;
   public static int btnUpload = 0x7f0a00d7;
   public static int c_cover = 0x7f0a00f1;
   public static int cChapterView = 0x7f0a00f0;
   public static int captchaContainer = 0x7f0a00f7;
   public static int cbAgreement = 0x7f0a0108;
   public static int cbOrder = 0x7f0a0109;
   public static int cbSel = 0x7f0a010a;
   public static int centerClickArea = 0x7f0a010d;
   public static int circle = 0x7f0a011a;
   /**
    * The cl camel-case fields cover thirteen consecutive values, from clAgeOption 0x7f0a011c to
    * clZodiacOption 0x7f0a0128. The cl_ fields continue straight on from 0x7f0a0129 to 0x7f0a0130,
    * so in this range declaration order and value order agree.
    */
   public static int clAgeOption = 0x7f0a011c;
   public static int clBirthdaySelection = 0x7f0a011d;
   public static int clConstellationOption = 0x7f0a011e;
   public static int clEdit = 0x7f0a011f;
   public static int clFemale = 0x7f0a0120;
   public static int clGenderSelection = 0x7f0a0121;
   public static int clMale = 0x7f0a0122;
   public static int clPicMode = 0x7f0a0123;
   public static int clPublicSettings = 0x7f0a0124;
   public static int clPublicSwitch = 0x7f0a0125;
   public static int clSwitchRow = 0x7f0a0126;
   public static int clUserInfo = 0x7f0a0127;
   public static int clZodiacOption = 0x7f0a0128;
   public static int cl_card = 0x7f0a0129;
   public static int cl_root = 0x7f0a012a;
   public static int cl_tab_bg = 0x7f0a012b;
   public static int cl_title = 0x7f0a012c;
   /**
    * The four cl_type_ values (0x7f0a012d to 0x7f0a0130) and the four iv_type_ values (0x7f0a02c6
    * to 0x7f0a02c9) are both consecutive and in the same name order. Each iv_type_ value is
    * therefore its cl_type_ value plus 0x199, which is 409; for example, 0x7f0a012d plus 409 gives
    * 0x7f0a02c6. That offset is a property of the current values only.
    */
   public static int cl_type_avatar = 0x7f0a012d;
   public static int cl_type_background = 0x7f0a012e;
   public static int cl_type_emoji = 0x7f0a012f;
   public static int cl_type_wallpaper = 0x7f0a0130;
   public static int collapsedAvatar = 0x7f0a0137;
   public static int collapsedFollowBtn = 0x7f0a0138;
   public static int collapsedNickname = 0x7f0a0139;
   /**
    * collapsing_toolbar (0x7f0a013b) and collapsingToolbar (0x7f0a013a) are adjacent but distinct
    * ids, one apart. A view tagged with one is invisible to a lookup with the other.
    */
   public static int collapsing_toolbar = 0x7f0a013b;
   public static int collapsingToolbar = 0x7f0a013a;
   public static int collect_magic_indicator = 0x7f0a013c;
   public static int collect_view_pager = 0x7f0a013d;
   public static int collect_viewpager_linear = 0x7f0a013e;
   public static int collectionNum = 0x7f0a013f;
   public static int colorView = 0x7f0a0141;
   public static int connectBox = 0x7f0a0147;
   public static int constellation = 0x7f0a0148;
   public static int container = 0x7f0a014a;
   public static int content_container = 0x7f0a014f;
   public static int current = 0x7f0a015b;
   public static int description_container = 0x7f0a016d;
   /**
    * Numeral suffixes do not track values. divider1 is 0x7f0a0180 and the next value, 0x7f0a0181,
    * belongs to divider3, so divider3 minus divider1 is 1, and no field named divider2 appears in
    * this class.
    */
   public static int divider = 0x7f0a017f;
   public static int divider1 = 0x7f0a0180;
   public static int divider3 = 0x7f0a0181;
   public static int dividerCountry = 0x7f0a0182;
   public static int dividerLeft = 0x7f0a0183;
   public static int dividerRight = 0x7f0a0184;
   /**
    * The nine drawer fields are one consecutive run, from drawerKanooIdText 0x7f0a018e to
    * drawerUserNickname 0x7f0a0196. Their declaration order matches their value order.
    */
   public static int drawerKanooIdText = 0x7f0a018e;
   public static int drawerLayout = 0x7f0a018f;
   public static int drawerMePanel = 0x7f0a0190;
   public static int drawerMenuCreation = 0x7f0a0191;
   public static int drawerMenuHistory = 0x7f0a0192;
   public static int drawerMenuSettings = 0x7f0a0193;
   public static int drawerQrIcon = 0x7f0a0194;
   public static int drawerUserAvatar = 0x7f0a0195;
   public static int drawerUserNickname = 0x7f0a0196;
   public static int edSearch = 0x7f0a019e;
   public static int ed_sms = 0x7f0a019f;
   public static int errorRestart = 0x7f0a01ae;
   public static int errorSendError = 0x7f0a01af;
   public static int etComment = 0x7f0a01b1;
   public static int etInput = 0x7f0a01b2;
   public static int etNickname = 0x7f0a01b3;
   public static int etPhone = 0x7f0a01b4;
   public static int etSms = 0x7f0a01b5;
   public static int et_desc = 0x7f0a01b6;
   public static int et_name = 0x7f0a01b8;
   public static int et_reply = 0x7f0a01b9;
   public static int fansNum = 0x7f0a01f1;
   public static int flContainer = 0x7f0a0203;
   public static int fl_input_bg = 0x7f0a0204;
   public static int fl_progress = 0x7f0a0205;
   public static int followNum = 0x7f0a020c;
   /**
    * fragmentContainer (0x7f0a020e), fragmentContent (0x7f0a020f) and fragment_container
    * (0x7f0a0210) are three near-identical names on three consecutive values. Each is its own id,
    * so a container lookup works only with the name the view was tagged with.
    */
   public static int fragmentContainer = 0x7f0a020e;
   public static int fragmentContent = 0x7f0a020f;
   public static int fragment_container = 0x7f0a0210;
   /**
    * gCreationCenterView (0x7f0a0218) is declared before gClearView (0x7f0a0217) even though its
    * value is one higher. Declaration order affects only the order of initialization, never the
    * result of a lookup.
    */
   public static int gCreationCenterView = 0x7f0a0218;
   public static int gClearView = 0x7f0a0217;
   public static int gHengpingshowViow = 0x7f0a0219;
   public static int gInaccessible = 0x7f0a021a;
   public static int gMergeView = 0x7f0a021b;
   public static int gRating = 0x7f0a021c;
   public static int gReplyLikeBtn = 0x7f0a021d;
   public static int gReplyText = 0x7f0a021e;
   public static int gTabView = 0x7f0a021f;
   public static int gView = 0x7f0a0220;
   public static int gWatchAFilm = 0x7f0a0221;
   public static int g_popularity_view = 0x7f0a0222;
   public static int g_privacy = 0x7f0a0223;
   public static int genderIcon = 0x7f0a0224;
   public static int group = 0x7f0a022b;
   public static int groupComment = 0x7f0a022c;
   public static int gv = 0x7f0a0230;
   public static int hengping = 0x7f0a0233;
   public static int home_search = 0x7f0a023a;
   public static int host_fragment = 0x7f0a023e;
   public static int ic_qr = 0x7f0a0243;
   /**
    * image (0x7f0a024c), imageView (0x7f0a024d) and image_view (0x7f0a0250) are three separate
    * ids. The underscore form sits three above the camel-case form.
    */
   public static int image = 0x7f0a024c;
   public static int imageView = 0x7f0a024d;
   public static int image_view = 0x7f0a0250;
   /**
    * img1 through img4 hold the consecutive values 0x7f0a0256 to 0x7f0a0259. In this case img1
    * plus 3 equals img4, which is 0x7f0a0259.
    */
   public static int img1 = 0x7f0a0256;
   public static int img2 = 0x7f0a0257;
   public static int img3 = 0x7f0a0258;
   public static int img4 = 0x7f0a0259;
   public static int imgAsset = 0x7f0a025a;
   public static int imgCover = 0x7f0a025b;
   public static int imgPreview = 0x7f0a025c;
   public static int imgThumb = 0x7f0a025d;
   public static int includeLayout = 0x7f0a0262;
   public static int includeToolbar = 0x7f0a0263;
   public static int included_error = 0x7f0a0265;
   public static int indicator_view = 0x7f0a0268;
   public static int infobar = 0x7f0a026a;
   public static int integral_cardview = 0x7f0a026b;
   public static int integral_count = 0x7f0a026c;
   public static int integral_history = 0x7f0a026d;
   public static int integral_name = 0x7f0a026e;
   public static int integral_rank = 0x7f0a026f;
   public static int integral_rules = 0x7f0a0270;
   public static int ipCard = 0x7f0a0273;
   public static int itemRoot = 0x7f0a0276;
   public static int item_video_setting_root = 0x7f0a0278;
   /**
    * The iv camel-case fields occupy 0x7f0a0279 to 0x7f0a02ad, and the iv_ fields follow from
    * 0x7f0a02ae to 0x7f0a02cb. Matching names sit 50 apart in the current values. For example,
    * ivAvatar is 0x7f0a027c and iv_avatar is 0x7f0a02ae; ivBack and iv_back, ivClear and iv_clear,
    * and ivClose and iv_close show the same gap.
    */
   public static int ivAccountArrow = 0x7f0a0279;
   public static int ivAdjusting = 0x7f0a027a;
   public static int ivAgeCheck = 0x7f0a027b;
   public static int ivAvatar = 0x7f0a027c;
   public static int ivBack = 0x7f0a027d;
   public static int ivCamera = 0x7f0a027e;
   public static int ivCheck = 0x7f0a027f;
   public static int ivClear = 0x7f0a0280;
   public static int ivClose = 0x7f0a0281;
   public static int ivCollection = 0x7f0a0282;
   public static int ivConstellationCheck = 0x7f0a0283;
   public static int ivCover = 0x7f0a0284;
   public static int ivCoverBg = 0x7f0a0285;
   public static int ivCoverSelView = 0x7f0a0286;
   public static int ivDel = 0x7f0a0287;
   public static int ivDeleteArrow = 0x7f0a0288;
   public static int ivExpandComment = 0x7f0a028a;
   public static int ivFollow = 0x7f0a028b;
   public static int ivFullscreen = 0x7f0a028c;
   public static int ivHead = 0x7f0a028d;
   public static int ivIcon = 0x7f0a028e;
   public static int ivImg = 0x7f0a0290;
   /**
    * The thirteen ivIp fields form one consecutive run, from ivIp 0x7f0a0291 to ivIpWork
    * 0x7f0a029d. Their declaration order matches their value order.
    */
   public static int ivIp = 0x7f0a0291;
   public static int ivIpCardSel = 0x7f0a0292;
   public static int ivIpCover = 0x7f0a0293;
   public static int ivIpDet = 0x7f0a0294;
   public static int ivIpFragments = 0x7f0a0295;
   public static int ivIpName = 0x7f0a0296;
   public static int ivIpNub = 0x7f0a0297;
   public static int ivIpPicLib = 0x7f0a0298;
   public static int ivIpSel = 0x7f0a0299;
   public static int ivIpSelName = 0x7f0a029a;
   public static int ivIpShop = 0x7f0a029b;
   public static int ivIpTopic = 0x7f0a029c;
   public static int ivIpWork = 0x7f0a029d;
   public static int ivLike = 0x7f0a029e;
   public static int ivMuted = 0x7f0a029f;
   public static int ivNicknameArrow = 0x7f0a02a0;
   public static int ivNovelCover = 0x7f0a02a1;
   public static int ivOfficialTabBg = 0x7f0a02a2;
   public static int ivOfficialUserBg = 0x7f0a02a3;
   public static int ivPhoneArrow = 0x7f0a02a4;
   public static int ivPlay = 0x7f0a02a6;
   public static int ivReadIn = 0x7f0a02a7;
   public static int ivSearch = 0x7f0a02a8;
   public static int ivSliderButton = 0x7f0a02a9;
   public static int ivUpdateStatus = 0x7f0a02aa;
   public static int ivUserIcon = 0x7f0a02ab;
   public static int ivWechatArrow = 0x7f0a02ac;
   public static int ivZodiacCheck = 0x7f0a02ad;
   public static int iv_avatar = 0x7f0a02ae;
   public static int iv_back = 0x7f0a02af;
   public static int iv_banner = 0x7f0a02b0;
   public static int iv_catalog = 0x7f0a02b1;
   public static int iv_clear = 0x7f0a02b2;
   public static int iv_close = 0x7f0a02b3;
   public static int iv_empty = 0x7f0a02b4;
   public static int iv_logo = 0x7f0a02b6;
   public static int iv_more = 0x7f0a02b7;
   public static int iv_no_rating = 0x7f0a02b8;
   public static int iv_phone = 0x7f0a02b9;
   public static int iv_poster = 0x7f0a02be;
   public static int iv_qr_bg = 0x7f0a02bf;
   public static int iv_qrcode = 0x7f0a02c0;
   public static int iv_rocket = 0x7f0a02c1;
   public static int iv_selected = 0x7f0a02c2;
   public static int iv_setting = 0x7f0a02c3;
   public static int iv_share = 0x7f0a02c4;
   public static int iv_top_banner = 0x7f0a02c5;
   public static int iv_type_avatar = 0x7f0a02c6;
   public static int iv_type_background = 0x7f0a02c7;
   public static int iv_type_emoji = 0x7f0a02c8;
   public static int iv_type_wallpaper = 0x7f0a02c9;
   public static int iv_up = 0x7f0a02ca;
   public static int iv_wechat = 0x7f0a02cb;
   public static int jishu = 0x7f0a02cc;
   /**
    * layoutTop (0x7f0a02d2) and layout_top (0x7f0a02d7) are five apart. They are distinct ids
    * despite naming the same word.
    */
   public static int layoutTop = 0x7f0a02d2;
   public static int layout_top = 0x7f0a02d7;
   public static int linNoData = 0x7f0a02dc;
   public static int linNoPlay = 0x7f0a02dd;
   public static int linearLayout = 0x7f0a02e2;
   public static int linearLayout2 = 0x7f0a02e3;
   /**
    * The ll camel-case fields run from llAbout 0x7f0a02e9 to llWechatAccount 0x7f0a02fb.
    * ll_content (0x7f0a02fc) and ll_loading (0x7f0a02fd) continue the same run.
    */
   public static int llAbout = 0x7f0a02e9;
   public static int llAccountSecurity = 0x7f0a02ea;
   public static int llAgreements = 0x7f0a02eb;
   public static int llBio = 0x7f0a02ec;
   public static int llBottomTab = 0x7f0a02ed;
   public static int llCatalog = 0x7f0a02ee;
   public static int llDeleteAccount = 0x7f0a02ef;
   public static int llExpandComment = 0x7f0a02f0;
   public static int llGender = 0x7f0a02f1;
   public static int llGrid = 0x7f0a02f2;
   public static int llInaccessible = 0x7f0a02f3;
   public static int llLogout = 0x7f0a02f4;
   public static int llNickname = 0x7f0a02f5;
   public static int llNovelInfo = 0x7f0a02f6;
   public static int llPhoneNumber = 0x7f0a02f7;
   public static int llSex = 0x7f0a02f8;
   public static int llSubOptions = 0x7f0a02f9;
   public static int llTab = 0x7f0a02fa;
   public static int llWechatAccount = 0x7f0a02fb;
   public static int ll_content = 0x7f0a02fc;
   public static int ll_loading = 0x7f0a02fd;
   /**
    * loading, loading_tips and loading_view hold 0x7f0a0300, 0x7f0a0302 and 0x7f0a0303. They are
    * unrelated to the other loading-named ids such as ll_loading, pbLoading, pb_loading,
    * rotate_loading and tv_loading, each of which has its own value.
    */
   public static int loading = 0x7f0a0300;
   public static int loading_tips = 0x7f0a0302;
   public static int loading_view = 0x7f0a0303;
   /**
    * magicIndicator (0x7f0a030a) and magic_indicator (0x7f0a030b) are adjacent distinct ids.
    * collect_magic_indicator (0x7f0a013c) and toolbar_magic_indicator (0x7f0a0530) are further
    * separate ids with similar names.
    */
   public static int magicIndicator = 0x7f0a030a;
   public static int magic_indicator = 0x7f0a030b;
   public static int mainFragment = 0x7f0a030d;
   public static int mainViewPager = 0x7f0a030e;
   public static int main_navigation = 0x7f0a030f;
   public static int main_root = 0x7f0a0310;
   public static int manga_menu = 0x7f0a0313;
   public static int me_edit = 0x7f0a032d;
   public static int me_setting = 0x7f0a032e;
   public static int menu_save = 0x7f0a0333;
   public static int none = 0x7f0a03a8;
   public static int num = 0x7f0a03af;
   public static int oval = 0x7f0a03c9;
   public static int password = 0x7f0a03d2;
   public static int pbDownload = 0x7f0a03d6;
   public static int pbExpandComment = 0x7f0a03d7;
   /**
    * pbLoading (0x7f0a03d8) and pb_loading (0x7f0a03d9) differ only in spelling style and by one
    * in value. Either one finds only the view tagged with that exact value.
    */
   public static int pbLoading = 0x7f0a03d8;
   public static int pb_loading = 0x7f0a03d9;
   /**
    * Java names are case-sensitive, so progressBar (0x7f0a03f0) and progressbar (0x7f0a03f3) are
    * two fields with values three apart. progress (0x7f0a03ef) is a third id.
    */
   public static int progress = 0x7f0a03ef;
   public static int progressBar = 0x7f0a03f0;
   public static int progressbar = 0x7f0a03f3;
   public static int projectName = 0x7f0a03f4;
   public static int projectRv = 0x7f0a03f5;
   public static int radioGroup = 0x7f0a0408;
   /**
    * rbTab1 through rbTab5 hold the consecutive values 0x7f0a040b to 0x7f0a040f. A tab index i
    * from 0 to 4 therefore maps to rbTab1 plus i; for example, index 4 gives 0x7f0a040f, which is
    * rbTab5. This holds only while the five stay consecutive.
    */
   public static int rbTab1 = 0x7f0a040b;
   public static int rbTab2 = 0x7f0a040c;
   public static int rbTab3 = 0x7f0a040d;
   public static int rbTab4 = 0x7f0a040e;
   public static int rbTab5 = 0x7f0a040f;
   public static int rb_option = 0x7f0a0410;
   /**
    * ratingBar (0x7f0a0409) is declared after rb_option (0x7f0a0410), yet its value lies between
    * radioGroup (0x7f0a0408) and rbTab1 (0x7f0a040b).
    */
   public static int ratingBar = 0x7f0a0409;
   /**
    * The read_ fields form one unbroken run of thirty-one values, from 0x7f0a0411 to 0x7f0a042f,
    * declared in value order.
    */
   public static int read_abl_top_menu = 0x7f0a0411;
   public static int read_bg_border = 0x7f0a0412;
   public static int read_bg_iv_checked = 0x7f0a0413;
   public static int read_bg_view = 0x7f0a0414;
   public static int read_cover = 0x7f0a0415;
   public static int read_fragment_container = 0x7f0a0416;
   public static int read_ll_bottom_menu = 0x7f0a0417;
   public static int read_pv_page = 0x7f0a0418;
   public static int read_sb_chapter_progress = 0x7f0a0419;
   public static int read_setting_cb_brightness_auto = 0x7f0a041a;
   public static int read_setting_cb_font_default = 0x7f0a041b;
   public static int read_setting_iv_brightness_minus = 0x7f0a041c;
   public static int read_setting_iv_brightness_plus = 0x7f0a041d;
   public static int read_setting_ll_menu = 0x7f0a041e;
   /**
    * The five read_setting_rb_ values (0x7f0a041f to 0x7f0a0423) follow the same name order as the
    * btnPageMode values: cover, none, scroll, simulation, slide. Both runs are consecutive, so
    * each radio value is the matching button value plus 0x358, which is 856; for example,
    * 0x7f0a00c7 plus 856 gives 0x7f0a041f. That offset is a property of the current values only.
    */
   public static int read_setting_rb_cover = 0x7f0a041f;
   public static int read_setting_rb_none = 0x7f0a0420;
   public static int read_setting_rb_scroll = 0x7f0a0421;
   public static int read_setting_rb_simulation = 0x7f0a0422;
   public static int read_setting_rb_slide = 0x7f0a0423;
   public static int read_setting_rg_page_mode = 0x7f0a0424;
   public static int read_setting_rv_bg = 0x7f0a0425;
   public static int read_setting_sb_brightness = 0x7f0a0426;
   public static int read_setting_tv_font = 0x7f0a0427;
   public static int read_setting_tv_font_minus = 0x7f0a0428;
   public static int read_setting_tv_font_plus = 0x7f0a0429;
   public static int read_tv_category = 0x7f0a042a;
   public static int read_tv_next_chapter = 0x7f0a042b;
   public static int read_tv_night_mode = 0x7f0a042c;
   public static int read_tv_page_tip = 0x7f0a042d;
   public static int read_tv_pre_chapter = 0x7f0a042e;
   public static int read_tv_setting = 0x7f0a042f;
   public static int rectangle = 0x7f0a0430;
   public static int recyclerTabLayout = 0x7f0a0433;
   /**
    * recyclerView (0x7f0a0434) and recycler_view (0x7f0a0436) are two ids two apart. A list lookup
    * must use the one the layout declared.
    */
   public static int recyclerView = 0x7f0a0434;
   public static int recycler_view = 0x7f0a0436;
   public static int refresh = 0x7f0a0437;
   public static int refreshLayout = 0x7f0a0438;
   public static int retry = 0x7f0a043c;
   public static int rg = 0x7f0a043f;
   public static int rgTab = 0x7f0a0440;
   public static int rl_account_security = 0x7f0a0446;
   /**
    * root (0x7f0a0448), rootView (0x7f0a044a), root_layout (0x7f0a044c) and root_view (0x7f0a044d)
    * are four separate ids for similarly named views. rootView and root_view differ by three.
    */
   public static int root = 0x7f0a0448;
   public static int rootThumb = 0x7f0a0449;
   public static int rootView = 0x7f0a044a;
   public static int root_layout = 0x7f0a044c;
   public static int root_view = 0x7f0a044d;
   public static int rotate_loading = 0x7f0a044e;
   public static int rv = 0x7f0a0457;
   public static int rvBackgroundColors = 0x7f0a0458;
   public static int rvChapters = 0x7f0a0459;
   /**
    * rvComment (0x7f0a045a) and rvComments (0x7f0a045b) differ by one letter and by one in value.
    * rv_comments (0x7f0a0464) is a third id, nine above rvComments.
    */
   public static int rvComment = 0x7f0a045a;
   public static int rvComments = 0x7f0a045b;
   public static int rvContainer = 0x7f0a045c;
   public static int rvCreation = 0x7f0a045d;
   public static int rvEpisodes = 0x7f0a045e;
   public static int rvIp = 0x7f0a045f;
   public static int rvRefresh = 0x7f0a0460;
   public static int rvThumbs = 0x7f0a0461;
   public static int rvTop = 0x7f0a0462;
   public static int rv_clarity = 0x7f0a0463;
   public static int rv_comments = 0x7f0a0464;
   public static int rv_filter = 0x7f0a0465;
   public static int rv_message_list = 0x7f0a0466;
   public static int rv_options = 0x7f0a0467;
   public static int rv_speed = 0x7f0a0468;
   public static int rv_tags = 0x7f0a0469;
   public static int scroll = 0x7f0a0470;
   public static int searchHotRv = 0x7f0a0476;
   public static int search_bing = 0x7f0a0479;
   public static int search_bingd = 0x7f0a047a;
   public static int search_clear = 0x7f0a047c;
   public static int search_historyRv = 0x7f0a0480;
   /**
    * search_text1 and search_text2 hold the adjacent values 0x7f0a0484 and 0x7f0a0485.
    */
   public static int search_text1 = 0x7f0a0484;
   public static int search_text2 = 0x7f0a0485;
   public static int seekBarBrightness = 0x7f0a0487;
   public static int seekBarChapter = 0x7f0a0488;
   public static int seek_read_page = 0x7f0a048b;
   public static int singleBox = 0x7f0a0499;
   public static int sliderContainer = 0x7f0a049d;
   public static int start = 0x7f0a04c1;
   public static int state_empty_tip = 0x7f0a04ca;
   public static int state_error_img = 0x7f0a04cb;
   public static int state_error_tip = 0x7f0a04cd;
   public static int state_loading_img = 0x7f0a04ce;
   public static int state_loading_tip = 0x7f0a04d0;
   public static int statusIcon = 0x7f0a04d5;
   public static int status_bar = 0x7f0a04d6;
   public static int statusbarutil_fake_status_bar_view = 0x7f0a04d9;
   public static int statusbarutil_translucent_view = 0x7f0a04da;
   public static int surface_container = 0x7f0a04e2;
   public static int sv = 0x7f0a04e4;
   public static int svText = 0x7f0a04e5;
   public static int switchNightMode = 0x7f0a04e7;
   public static int switchPublic = 0x7f0a04e8;
   public static int switch_danmaku = 0x7f0a04ea;
   public static int tRecommended = 0x7f0a04eb;
   public static int tab_icon = 0x7f0a04ee;
   public static int tab_text = 0x7f0a04ef;
   public static int tbTitle = 0x7f0a0504;
   public static int text = 0x7f0a0505;
   public static int textChapter = 0x7f0a0507;
   public static int textView = 0x7f0a050e;
   /**
    * textView (0x7f0a050e) and textView2 (0x7f0a050f) are adjacent. In this case textView plus 1
    * equals textView2.
    */
   public static int textView2 = 0x7f0a050f;
   public static int thumb = 0x7f0a051f;
   public static int title = 0x7f0a0521;
   /**
    * titleBar (0x7f0a0522) and title_bar (0x7f0a0524) are distinct ids, two apart.
    */
   public static int titleBar = 0x7f0a0522;
   public static int title_bar = 0x7f0a0524;
   public static int toAgree = 0x7f0a0529;
   public static int toOneKeyLogin = 0x7f0a052a;
   public static int toPhoneLogin = 0x7f0a052b;
   public static int toSwitchHost = 0x7f0a052c;
   public static int toWx = 0x7f0a052d;
   public static int toolbar = 0x7f0a052f;
   public static int toolbar_magic_indicator = 0x7f0a0530;
   public static int topBar = 0x7f0a0535;
   public static int topToBottom = 0x7f0a0537;
   public static int top_to_bottom = 0x7f0a053b;
   public static int total = 0x7f0a053c;
   /**
    * The tv camel-case fields run from tvAccountSecurity 0x7f0a0549 to tvYuanqiNumber 0x7f0a05d9.
    * The tv_ fields run from 0x7f0a05da to 0x7f0a0634, and tvfirstComment (0x7f0a0635) with its
    * lowercase f comes after both. Matching names do not share one offset. tvTitle (0x7f0a05c1)
    * and tv_title (0x7f0a0627) are 102 apart, while tvContent (0x7f0a0560) and tv_content
    * (0x7f0a05e8) are 136 apart.
    */
   public static int tvAccountSecurity = 0x7f0a0549;
   public static int tvAgreement = 0x7f0a054a;
   public static int tvAiTips = 0x7f0a054b;
   public static int tvAssetType = 0x7f0a054c;
   public static int tvAuthor = 0x7f0a054d;
   public static int tvBio = 0x7f0a054e;
   public static int tvBioExpand = 0x7f0a054f;
   public static int tvBioLabel = 0x7f0a0550;
   public static int tvBirthday = 0x7f0a0551;
   public static int tvBirthdayLabel = 0x7f0a0552;
   public static int tvCancelTop = 0x7f0a0554;
   public static int tvCategoryTab = 0x7f0a0555;
   public static int tvChapter = 0x7f0a0556;
   public static int tvChapterProgress = 0x7f0a0557;
   public static int tvChapterSpace = 0x7f0a0558;
   public static int tvChapterTitle = 0x7f0a0559;
   public static int tvClear = 0x7f0a055b;
   public static int tvCollectCount = 0x7f0a055c;
   public static int tvCollection = 0x7f0a055d;
   public static int tvCommentTotal = 0x7f0a055e;
   public static int tvConfirm = 0x7f0a055f;
   public static int tvContent = 0x7f0a0560;
   public static int tvCopy = 0x7f0a0561;
   public static int tvCount = 0x7f0a0562;
   public static int tvCountryCode = 0x7f0a0563;
   /**
    * Each date label pairs with a Key field one above it: tvDay 0x7f0a0564 with tvDayKey
    * 0x7f0a0565, tvMonth 0x7f0a0586 with tvMonthKey 0x7f0a0587, and tvYear 0x7f0a05d6 with
    * tvYearKey 0x7f0a05d7. The three pairs are not adjacent to each other.
    */
   public static int tvDay = 0x7f0a0564;
   public static int tvDayKey = 0x7f0a0565;
   public static int tvDefTips = 0x7f0a0566;
   public static int tvDel = 0x7f0a0567;
   public static int tvDeleteLabel = 0x7f0a0568;
   public static int tvDesc = 0x7f0a0569;
   public static int tvDescKey = 0x7f0a056a;
   public static int tvDown = 0x7f0a056b;
   public static int tvDownNum = 0x7f0a056c;
   public static int tvDownloadPercent = 0x7f0a056d;
   public static int tvDownloadTitle = 0x7f0a056e;
   public static int tvExpandComment = 0x7f0a056f;
   public static int tvExpandCommentLoading = 0x7f0a0570;
   public static int tvFemale = 0x7f0a0571;
   public static int tvFilter = 0x7f0a0572;
   public static int tvFilterDot = 0x7f0a0573;
   public static int tvFollowBtn = 0x7f0a0574;
   public static int tvFontSize = 0x7f0a0575;
   public static int tvGender = 0x7f0a0576;
   public static int tvGenderLabel = 0x7f0a0577;
   public static int tvGoRead = 0x7f0a0578;
   public static int tvHostName = 0x7f0a0579;
   public static int tvInaccessible = 0x7f0a057a;
   public static int tvInteractionVolume = 0x7f0a057b;
   public static int tvInteractionVolumeKey = 0x7f0a057c;
   public static int tvIsTop = 0x7f0a057d;
   public static int tvKANo = 0x7f0a057e;
   public static int tvLike = 0x7f0a057f;
   public static int tvLikeCount = 0x7f0a0580;
   public static int tvLikeNum = 0x7f0a0581;
   public static int tvLookAllComment = 0x7f0a0582;
   public static int tvMale = 0x7f0a0583;
   public static int tvMerge = 0x7f0a0584;
   public static int tvMinorProtection = 0x7f0a0585;
   public static int tvMonth = 0x7f0a0586;
   public static int tvMonthKey = 0x7f0a0587;
   public static int tvMyCommentKey = 0x7f0a0588;
   public static int tvName = 0x7f0a0589;
   public static int tvNewVersionTip = 0x7f0a058a;
   public static int tvNickname = 0x7f0a058b;
   public static int tvNicknameCount = 0x7f0a058c;
   public static int tvNicknameLabel = 0x7f0a058d;
   public static int tvNot = 0x7f0a058e;
   public static int tvNovelAuthor = 0x7f0a058f;
   public static int tvNovelDescription = 0x7f0a0590;
   public static int tvNovelTitle = 0x7f0a0591;
   public static int tvOhterPhone = 0x7f0a0592;
   public static int tvOtherLogin = 0x7f0a0593;
   public static int tvParagraphContent = 0x7f0a0594;
   public static int tvPhoneHint = 0x7f0a0595;
   public static int tvPhoneLabel = 0x7f0a0596;
   public static int tvPhoneNumber = 0x7f0a0597;
   public static int tvPopularity = 0x7f0a0598;
   public static int tvPopularityValue = 0x7f0a0599;
   public static int tvPopularityValueKey = 0x7f0a059a;
   public static int tvPrivacyPolicy = 0x7f0a059b;
   public static int tvPublishGalleryCount = 0x7f0a059c;
   public static int tvPublishWorkCount = 0x7f0a059d;
   public static int tvRating = 0x7f0a059e;
   public static int tvRatingKey = 0x7f0a059f;
   public static int tvRatingViewBg = 0x7f0a05a0;
   public static int tvReSms = 0x7f0a05a1;
   public static int tvReason = 0x7f0a05a2;
   public static int tvRecord = 0x7f0a05a3;
   public static int tvRedDot4 = 0x7f0a05a4;
   public static int tvRef = 0x7f0a05a5;
   public static int tvReply = 0x7f0a05a6;
   public static int tvReplyIndicator = 0x7f0a05a7;
   public static int tvReplyText = 0x7f0a05a8;
   public static int tvReport = 0x7f0a05a9;
   public static int tvReselect = 0x7f0a05aa;
   public static int tvSeekTime = 0x7f0a05ab;
   public static int tvSelNum = 0x7f0a05ac;
   public static int tvSeriesName = 0x7f0a05ad;
   public static int tvSet = 0x7f0a05ae;
   public static int tvShare = 0x7f0a05af;
   public static int tvShareCode = 0x7f0a05b0;
   public static int tvShareImg = 0x7f0a05b1;
   public static int tvShareLink = 0x7f0a05b2;
   public static int tvShareWx = 0x7f0a05b3;
   public static int tvSliderText = 0x7f0a05b4;
   public static int tvSort = 0x7f0a05b5;
   public static int tvSource = 0x7f0a05b6;
   public static int tvStatus = 0x7f0a05b7;
   public static int tvSubtitle = 0x7f0a05b8;
   public static int tvSwitModel = 0x7f0a05b9;
   /**
    * tvTag (0x7f0a05ba) and tvTag1 (0x7f0a05bb) are adjacent. tv_tag (0x7f0a0623) is a further
    * separate id.
    */
   public static int tvTag = 0x7f0a05ba;
   public static int tvTag1 = 0x7f0a05bb;
   public static int tvText = 0x7f0a05bc;
   public static int tvThumbType = 0x7f0a05bd;
   public static int tvTime = 0x7f0a05be;
   public static int tvTip = 0x7f0a05bf;
   public static int tvTips = 0x7f0a05c0;
   public static int tvTitle = 0x7f0a05c1;
   public static int tvToBottom = 0x7f0a05c2;
   public static int tvToComment = 0x7f0a05c3;
   public static int tvToDel = 0x7f0a05c4;
   public static int tvToTop = 0x7f0a05c5;
   public static int tvTop = 0x7f0a05c6;
   public static int tvTowType = 0x7f0a05c7;
   public static int tvType = 0x7f0a05c8;
   public static int tvTypeName = 0x7f0a05c9;
   public static int tvUploadImg = 0x7f0a05ca;
   public static int tvUploadPercentage = 0x7f0a05cb;
   public static int tvUploadStatus = 0x7f0a05cc;
   public static int tvUploadVideo = 0x7f0a05cd;
   public static int tvUserName = 0x7f0a05ce;
   public static int tvUserProtocol = 0x7f0a05cf;
   public static int tvVersion = 0x7f0a05d0;
   public static int tvVersionName = 0x7f0a05d1;
   public static int tvWechatLabel = 0x7f0a05d2;
   public static int tvWechatStatus = 0x7f0a05d3;
   public static int tvWork = 0x7f0a05d4;
   public static int tvXg = 0x7f0a05d5;
   public static int tvYear = 0x7f0a05d6;
   public static int tvYearKey = 0x7f0a05d7;
   public static int tvYuanqiLabel = 0x7f0a05d8;
   public static int tvYuanqiNumber = 0x7f0a05d9;
   public static int tv_action = 0x7f0a05da;
   public static int tv_add_work = 0x7f0a05db;
   public static int tv_agreement = 0x7f0a05dc;
   public static int tv_avatar_desc = 0x7f0a05de;
   public static int tv_avatar_name = 0x7f0a05df;
   public static int tv_background_desc = 0x7f0a05e0;
   public static int tv_background_name = 0x7f0a05e1;
   public static int tv_cancel = 0x7f0a05e2;
   public static int tv_center_title = 0x7f0a05e3;
   public static int tv_chapter = 0x7f0a05e4;
   public static int tv_char_count = 0x7f0a05e5;
   public static int tv_comment_content = 0x7f0a05e6;
   public static int tv_content = 0x7f0a05e8;
   public static int tv_count = 0x7f0a05e9;
   public static int tv_current = 0x7f0a05ea;
   public static int tv_danmaku_setting = 0x7f0a05ed;
   public static int tv_deputy_title = 0x7f0a05ef;
   public static int tv_edit = 0x7f0a05f1;
   public static int tv_edit_management = 0x7f0a05f2;
   public static int tv_emoji_desc = 0x7f0a05f3;
   public static int tv_emoji_name = 0x7f0a05f4;
   public static int tv_error_tip = 0x7f0a05f5;
   public static int tv_extra_hint = 0x7f0a05f6;
   public static int tv_filing_number = 0x7f0a05f7;
   public static int tv_follow_count = 0x7f0a05f9;
   public static int tv_hint = 0x7f0a05fa;
   public static int tv_interaction = 0x7f0a05fb;
   public static int tv_interaction_label = 0x7f0a05fc;
   public static int tv_intro = 0x7f0a05fd;
   public static int tv_intro_title = 0x7f0a05fe;
   public static int tv_ip_desc = 0x7f0a05ff;
   public static int tv_ip_hint = 0x7f0a0600;
   public static int tv_ip_subtitle = 0x7f0a0601;
   public static int tv_ip_title = 0x7f0a0602;
   public static int tv_like_count = 0x7f0a0603;
   public static int tv_loading = 0x7f0a0604;
   public static int tv_message = 0x7f0a0606;
   public static int tv_minor_protection = 0x7f0a0607;
   public static int tv_modify = 0x7f0a0608;
   public static int tv_mune = 0x7f0a0609;
   /**
    * tv_name (0x7f0a060a), tvName (0x7f0a0589) and et_name (0x7f0a01b8) are three ids. Only the
    * tv_ spelling maps to 0x7f0a060a.
    */
   public static int tv_name = 0x7f0a060a;
   public static int tv_new_version_tag = 0x7f0a060b;
   public static int tv_next = 0x7f0a060c;
   public static int tv_no_rating = 0x7f0a060d;
   public static int tv_no_rating_hint = 0x7f0a060e;
   public static int tv_option = 0x7f0a060f;
   public static int tv_passed_num = 0x7f0a0611;
   public static int tv_popularity = 0x7f0a0612;
   public static int tv_popularity_label = 0x7f0a0613;
   public static int tv_pre = 0x7f0a0614;
   public static int tv_qrcode = 0x7f0a0615;
   public static int tv_rating = 0x7f0a0616;
   public static int tv_rating_count = 0x7f0a0617;
   public static int tv_rating_unit = 0x7f0a0618;
   public static int tv_rejected_num = 0x7f0a0619;
   public static int tv_reply = 0x7f0a061a;
   public static int tv_save = 0x7f0a061b;
   public static int tv_search = 0x7f0a061c;
   public static int tv_select_ip = 0x7f0a061d;
   public static int tv_serial_no = 0x7f0a061f;
   public static int tv_setting_text = 0x7f0a0620;
   public static int tv_sms = 0x7f0a0621;
   public static int tv_source = 0x7f0a0622;
   public static int tv_tag = 0x7f0a0623;
   public static int tv_text = 0x7f0a0624;
   public static int tv_time = 0x7f0a0625;
   public static int tv_tip = 0x7f0a0626;
   public static int tv_title = 0x7f0a0627;
   public static int tv_type_title = 0x7f0a0629;
   public static int tv_under_review_num = 0x7f0a062a;
   public static int tv_unfold_reply = 0x7f0a062b;
   public static int tv_update_content = 0x7f0a062c;
   public static int tv_update_content_title = 0x7f0a062d;
   public static int tv_upload = 0x7f0a062e;
   public static int tv_upload_hint = 0x7f0a062f;
   public static int tv_upload_work = 0x7f0a0630;
   public static int tv_user_agreement = 0x7f0a0631;
   public static int tv_username = 0x7f0a0632;
   public static int tv_wallpaper_desc = 0x7f0a0633;
   public static int tv_wallpaper_name = 0x7f0a0634;
   public static int tvfirstComment = 0x7f0a0635;
   public static int txtMessage = 0x7f0a0636;
   public static int txtTitle = 0x7f0a0637;
   public static int ucrop_frame = 0x7f0a0639;
   public static int underline = 0x7f0a063d;
   public static int userAvatar = 0x7f0a0642;
   public static int userBioText = 0x7f0a0643;
   public static int userNickname = 0x7f0a0644;
   public static int v12Gap = 0x7f0a0645;
   public static int vBg = 0x7f0a0646;
   public static int vGap = 0x7f0a0647;
   public static int vIndicator = 0x7f0a0648;
   public static int vInterval = 0x7f0a0649;
   public static int vOneKeyLogin = 0x7f0a064a;
   public static int vRatingViewBg = 0x7f0a064b;
   public static int vSwitAccount = 0x7f0a064c;
   public static int vTop = 0x7f0a064d;
   public static int vTopBg = 0x7f0a064e;
   public static int vWxLogin = 0x7f0a064f;
   public static int v_handle = 0x7f0a0650;
   public static int v_interaction_bg = 0x7f0a0651;
   public static int v_ip_card_bg = 0x7f0a0652;
   public static int v_line = 0x7f0a0653;
   public static int v_popularity_bg = 0x7f0a0654;
   public static int v_tab_bg = 0x7f0a0655;
   public static int vbottom = 0x7f0a0656;
   public static int video_player = 0x7f0a065c;
   /**
    * view and view1 through view9 are ten consecutive values. viewN equals view plus N for N from
    * 1 to 9; for example, view9 is 0x7f0a065d plus 9, which is 0x7f0a0666. view_1 (0x7f0a066d) and
    * view_2 (0x7f0a066e) do not continue that pattern.
    */
   public static int view = 0x7f0a065d;
   public static int view1 = 0x7f0a065e;
   public static int view2 = 0x7f0a065f;
   public static int view3 = 0x7f0a0660;
   public static int view4 = 0x7f0a0661;
   public static int view5 = 0x7f0a0662;
   public static int view6 = 0x7f0a0663;
   public static int view7 = 0x7f0a0664;
   public static int view8 = 0x7f0a0665;
   public static int view9 = 0x7f0a0666;
   public static int view_1 = 0x7f0a066d;
   public static int view_2 = 0x7f0a066e;
   public static int view_bottom_bg = 0x7f0a0670;
   public static int view_pager = 0x7f0a0674;
   public static int view_pager2 = 0x7f0a0675;
   public static int view_popularity_bg = 0x7f0a0676;
   public static int view_tab = 0x7f0a0677;
   /**
    * viewCommentLine through viewSelected (0x7f0a0668 to 0x7f0a066c) are declared after view_tab
    * (0x7f0a0677) even though their values are lower. viewPager (0x7f0a066a) and view_pager
    * (0x7f0a0674) are 10 apart, and so are viewPager2 (0x7f0a066b) and view_pager2 (0x7f0a0675).
    */
   public static int viewCommentLine = 0x7f0a0668;
   public static int viewLine = 0x7f0a0669;
   public static int viewPager = 0x7f0a066a;
   public static int viewPager2 = 0x7f0a066b;
   public static int viewSelected = 0x7f0a066c;
   /**
    * view_4dp (0x7f0a066f) sits just above viewSelected (0x7f0a066c) in value but is declared
    * after it, so the listing is not value order here either.
    */
   public static int view_4dp = 0x7f0a066f;
   public static int vp = 0x7f0a0682;
   public static int vpConent = 0x7f0a0683;
   public static int vw_menu_bg = 0x7f0a0686;
   public static int vw_menu_root = 0x7f0a0687;
   /**
    * The web fields run from webContent 0x7f0a0688 to webtoon_frame 0x7f0a068f. web_refresh
    * (0x7f0a068c) and web_liulanqi (0x7f0a068a) are two apart.
    */
   public static int webContent = 0x7f0a0688;
   public static int web_collect = 0x7f0a0689;
   public static int web_liulanqi = 0x7f0a068a;
   public static int web_refresh = 0x7f0a068c;
   public static int web_share = 0x7f0a068d;
   public static int web_view = 0x7f0a068e;
   public static int webtoon_frame = 0x7f0a068f;
   public static int welcomeJoin = 0x7f0a0690;
   public static int welcome_root = 0x7f0a0691;
   public static int yuanqiIdText = 0x7f0a06c3;
   /**
    * zodiacText holds the largest value declared here, 0x7f0a06c4, which is 2,131,361,792 plus
    * 1,732, or 2,131,363,524. The smallest is actionCard at 0x7f0a0038, or 2,131,361,848, so every
    * field lies in that span.
    */
   public static int zodiacText = 0x7f0a06c4;

   /**
    * The private constructor is the only constructor, so no other class can create an instance.
    * All members are static and are reached through the class name, which means no instance is
    * ever needed.
    */
   private R$id() {
   }
}
