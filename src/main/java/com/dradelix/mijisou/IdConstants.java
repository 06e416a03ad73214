package com.dradelix.mijisou;

/**
 * Holds only compile-time int constants. Every field here is a static final int set from a
 * literal, so javac copies the number into each class that reads it. Changing a value here has no
 * effect on already-compiled callers until they are rebuilt too.
 */
public final class IdConstants {
    /**
     * Instances carry no state. All members are static, so nothing depends on an object of this
     * class existing.
     */
    public IdConstants() {
    }

    /**
     * Maps each name to a distinct int. The values start at 2131296256 and rise by exactly one per
     * entry, in the order the names are listed, up to 2131296937. That is 2131296937 - 2131296256
     * + 1 = 682 entries, one per field, so no two names share a value. Code that tells names apart
     * by comparing these ints relies on that uniqueness.
     */
    public static final class Ids {
        /**
         * The list is sorted by plain character code, case-sensitive, so the uppercase names ALT
         * to SYM come before every lowercase name. Inserting a name anywhere shifts every later
         * value up by one if the numbering is to stay consecutive. For example, a new name sorted
         * between ALT and CTRL would take 2131296257 and push CTRL to 2131296258. Any stored copy
         * of an old number would then point at a different name.
         */
        public static final int ALT = 2131296256;
        public static final int CTRL = 2131296257;
        public static final int FUNCTION = 2131296258;
        public static final int META = 2131296259;
        public static final int SHIFT = 2131296260;
        public static final int SYM = 2131296261;
        /**
         * This is the first lowercase entry, one above SYM (2131296261 + 1 = 2131296262). The gap
         * between the uppercase and lowercase blocks is zero, not a reserved range.
         */
        public static final int aboutLabel = 2131296262;
        public static final int aboutUs = 2131296263;
        public static final int accelerate = 2131296264;
        public static final int accessibility_action_clickable_span = 2131296265;
        /**
         * The digit '0' sorts before '_', and '_' sorts before lowercase letters. That is why
         * action0 (2131296266) comes ahead of action_bar (2131296267) and the other action_ names.
         */
        public static final int action0 = 2131296266;
        public static final int action_bar = 2131296267;
        public static final int action_bar_activity_content = 2131296268;
        public static final int action_bar_container = 2131296269;
        public static final int action_bar_root = 2131296270;
        public static final int action_bar_spinner = 2131296271;
        public static final int action_bar_subtitle = 2131296272;
        public static final int action_bar_title = 2131296273;
        public static final int action_container = 2131296274;
        public static final int action_context_bar = 2131296275;
        public static final int action_divider = 2131296276;
        public static final int action_image = 2131296277;
        public static final int action_menu_divider = 2131296278;
        public static final int action_menu_presenter = 2131296279;
        public static final int action_mode_bar = 2131296280;
        public static final int action_mode_bar_stub = 2131296281;
        public static final int action_mode_close_button = 2131296282;
        /**
         * action_text (2131296283) precedes actions (2131296284) because '_' sorts before 's'.
         * Alphabetical intuition that ignores punctuation would predict the opposite order.
         */
        public static final int action_text = 2131296283;
        public static final int actions = 2131296284;
        public static final int activity_chooser_view_content = 2131296285;
        public static final int add = 2131296286;
        public static final int addBookmarkBar = 2131296287;
        public static final int addBookmarkCancelButton = 2131296288;
        public static final int addBookmarkFinishButton = 2131296289;
        public static final int adsBlockerSettingsLabel = 2131296290;
        public static final int adsBlockerSettingsSwitch = 2131296291;
        public static final int afterGrade = 2131296292;
        public static final int alertTitle = 2131296293;
        public static final int all = 2131296294;
        public static final int always = 2131296295;
        public static final int animation_view = 2131296296;
        public static final int anticipate = 2131296297;
        public static final int appBarLayout = 2131296298;
        public static final int asConfigured = 2131296299;
        public static final int async = 2131296300;
        public static final int auto = 2131296301;
        /**
         * autoCompletePrompt, autoCompleteSettings and autoCompleteSuggestionsList sort before
         * autocompleteLabel because 'C' sorts before 'c'. The two spellings are separate constants
         * with separate values: 2131296302 against 2131296308.
         */
        public static final int autoCompletePrompt = 2131296302;
        public static final int autoCompleteSettings = 2131296303;
        public static final int autoCompleteSuggestionsList = 2131296304;
        public static final int autoLoginImage = 2131296305;
        public static final int autoLoginPrompt = 2131296306;
        public static final int autoLoginTitle = 2131296307;
        /**
         * autocompleteLabel and autocompleteSettingsSwitch differ from the autoComplete names only
         * in case. Swapping one spelling for the other still compiles but refers to a different
         * number.
         */
        public static final int autocompleteLabel = 2131296308;
        public static final int autocompleteSettingsSwitch = 2131296309;
        public static final int automatic = 2131296310;
        public static final int backButton = 2131296311;
        public static final int backHome = 2131296312;
        public static final int bannerNotification = 2131296313;
        public static final int barrier = 2131296314;
        public static final int baseline = 2131296315;
        public static final int beforeGrade = 2131296316;
        public static final int beginning = 2131296317;
        public static final int bindImage = 2131296318;
        public static final int bindPrompt = 2131296319;
        public static final int bindTitle = 2131296320;
        public static final int blocking = 2131296321;
        public static final int bookmarkTitle = 2131296322;
        public static final int border = 2131296323;
        public static final int borderBlack = 2131296324;
        public static final int bottom = 2131296325;
        public static final int bottomAddButton = 2131296326;
        public static final int bottomBackButton = 2131296327;
        public static final int bottomBar = 2131296328;
        public static final int bottomDivider = 2131296329;
        public static final int bottomGuideline = 2131296330;
        public static final int bottomLayout = 2131296331;
        public static final int bottomNavigationBar = 2131296332;
        public static final int bottomServiceTab = 2131296333;
        public static final int bottomSettingsTab = 2131296334;
        public static final int bottomSheetOutside = 2131296335;
        public static final int bottomSweepButton = 2131296336;
        public static final int bottomVaultTab = 2131296337;
        public static final int bounce = 2131296338;
        public static final int browserContent = 2131296339;
        public static final int browserCurrentTab = 2131296340;
        public static final int browserEntryBg = 2131296341;
        public static final int browserFireImage = 2131296342;
        public static final int browserFirePrompt = 2131296343;
        public static final int browserFireTitle = 2131296344;
        public static final int browserPopup = 2131296345;
        public static final int browserPrivacySettingsTitle = 2131296346;
        public static final int browserSettings = 2131296347;
        public static final int browserSettingsButton = 2131296348;
        public static final int browserTabFragment = 2131296349;
        public static final int browserWebView = 2131296350;
        public static final int btnAddBookmark = 2131296351;
        public static final int btnCancel = 2131296352;
        public static final int btnContinue = 2131296353;
        public static final int btnGuideConfirm = 2131296354;
        public static final int btnSettings = 2131296355;
        public static final int btnShare = 2131296356;
        public static final int btnSubmit = 2131296357;
        public static final int btnViewBookmark = 2131296358;
        public static final int button = 2131296359;
        public static final int buttonImage = 2131296360;
        public static final int buttonPanel = 2131296361;
        public static final int cancel = 2131296362;
        public static final int cancelOption = 2131296363;
        public static final int cancel_action = 2131296364;
        public static final int category = 2131296365;
        public static final int center = 2131296366;
        public static final int center_horizontal = 2131296367;
        public static final int center_vertical = 2131296368;
        public static final int chains = 2131296369;
        public static final int changeVpimId = 2131296370;
        public static final int checkbox = 2131296371;
        public static final int chronometer = 2131296372;
        public static final int circular = 2131296373;
        public static final int cleanData = 2131296374;
        public static final int cleanSearchBar = 2131296375;
        public static final int cleanSearchButton = 2131296376;
        public static final int clearAllOption = 2131296377;
        public static final int clearTextButton = 2131296378;
        public static final int clip_horizontal = 2131296379;
        public static final int clip_vertical = 2131296380;
        public static final int close = 2131296381;
        public static final int closeFindInPagePanel = 2131296382;
        public static final int closeTouchDelegate = 2131296383;
        public static final int collapseActionView = 2131296384;
        public static final int column = 2131296385;
        public static final int column_reverse = 2131296386;
        public static final int commonSettingsContainer = 2131296387;
        public static final int container = 2131296388;
        public static final int content = 2131296389;
        public static final int contentContainer = 2131296390;
        public static final int contentPanel = 2131296391;
        public static final int contentView = 2131296392;
        public static final int content_container = 2131296393;
        public static final int coordinator = 2131296394;
        public static final int cos = 2131296395;
        public static final int cover = 2131296396;
        public static final int custom = 2131296397;
        public static final int customPanel = 2131296398;
        public static final int customizeVpimId = 2131296399;
        public static final int cut = 2131296400;
        public static final int dashboardAdsCount = 2131296401;
        public static final int dashboardAdsPrompt = 2131296402;
        public static final int dashboardHttpsUpgradeCount = 2131296403;
        public static final int dashboardHttpsUpgradePrompt = 2131296404;
        public static final int dashboardTimeCount = 2131296405;
        public static final int dashboardTimePrompt = 2131296406;
        public static final int dashboardTrackerCount = 2131296407;
        public static final int dashboardTrackerPrompt = 2131296408;
        public static final int day = 2131296409;
        public static final int ddgLogo = 2131296410;
        public static final int decelerate = 2131296411;
        public static final int decode = 2131296412;
        public static final int decode_failed = 2131296413;
        public static final int decode_succeeded = 2131296414;
        public static final int decor_content_parent = 2131296415;
        public static final int defaultBrowserIllustration = 2131296416;
        public static final int default_activity_button = 2131296417;
        public static final int delete = 2131296418;
        public static final int deleteButton = 2131296419;
        public static final int deltaRelative = 2131296420;
        public static final int description = 2131296421;
        public static final int design_bottom_sheet = 2131296422;
        public static final int design_menu_item_action_area = 2131296423;
        public static final int design_menu_item_action_area_stub = 2131296424;
        public static final int design_menu_item_text = 2131296425;
        public static final int design_navigation_view = 2131296426;
        public static final int developerSettings = 2131296427;
        public static final int developerSettingsContainer = 2131296428;
        public static final int dialog_button = 2131296429;
        public static final int dimensions = 2131296430;
        public static final int direct = 2131296431;
        public static final int disableHome = 2131296432;
        public static final int dismissBannerButton = 2131296433;
        public static final int dismissButton = 2131296434;
        public static final int divider = 2131296435;
        /**
         * divider0 to divider7 happen to be consecutive: divider0 is 2131296436 and divider7 is
         * 2131296443, so divider0 + 5 equals divider5 (2131296441). That holds only because no
         * other name sorts between them. A later name such as divider10 would land between
         * divider1 and divider2 and break the arithmetic.
         */
        public static final int divider0 = 2131296436;
        public static final int divider1 = 2131296437;
        public static final int divider2 = 2131296438;
        public static final int divider3 = 2131296439;
        public static final int divider4 = 2131296440;
        public static final int divider5 = 2131296441;
        public static final int divider6 = 2131296442;
        public static final int divider7 = 2131296443;
        /**
         * dividerPermission follows divider7 because 'P' sorts after '7'. It is not part of the
         * numbered run, even though its value (2131296444) is the next one.
         */
        public static final int dividerPermission = 2131296444;
        public static final int domain = 2131296445;
        public static final int donateLayout = 2131296446;
        public static final int done = 2131296447;
        public static final int down = 2131296448;
        public static final int dragDown = 2131296449;
        public static final int dragLeft = 2131296450;
        public static final int dragRight = 2131296451;
        public static final int dragUp = 2131296452;
        public static final int dynamic = 2131296453;
        public static final int easeIn = 2131296454;
        public static final int easeInOut = 2131296455;
        public static final int easeOut = 2131296456;
        public static final int edit = 2131296457;
        public static final int editButton = 2131296458;
        public static final int editCover = 2131296459;
        public static final int editTitle = 2131296460;
        public static final int editUrl = 2131296461;
        public static final int edit_query = 2131296462;
        public static final int emptyBookmarks = 2131296463;
        public static final int emptySearch = 2131296464;
        public static final int end = 2131296465;
        public static final int end_padder = 2131296466;
        public static final int enterAlways = 2131296467;
        public static final int enterAlwaysCollapsed = 2131296468;
        public static final int entrancesContainer = 2131296469;
        public static final int entryList = 2131296470;
        public static final int etSearch = 2131296471;
        public static final int exitUntilCollapsed = 2131296472;
        public static final int expand_activities_button = 2131296473;
        public static final int expanded_menu = 2131296474;
        public static final int fab_expand_menu_button = 2131296475;
        public static final int fab_label = 2131296476;
        public static final int fade = 2131296477;
        public static final int favicon = 2131296478;
        public static final int feedContent = 2131296479;
        public static final int feedback = 2131296480;
        public static final int fill = 2131296481;
        public static final int fillWithAnimation = 2131296482;
        public static final int fill_horizontal = 2131296483;
        public static final int fill_vertical = 2131296484;
        public static final int filled = 2131296485;
        public static final int findInPageContainer = 2131296486;
        public static final int findInPageControlButtons = 2131296487;
        public static final int findInPageInput = 2131296488;
        public static final int findInPageMatches = 2131296489;
        public static final int fingerprintProtectionSettingsLabel = 2131296490;
        public static final int fingerprintProtectionSettingsSwitch = 2131296491;
        public static final int fingerprintProtectionSwitch = 2131296492;
        public static final int fingerprintProtectionSwitchPrompt = 2131296493;
        public static final int finishButton = 2131296494;
        public static final int fire = 2131296495;
        public static final int fireAnimation = 2131296496;
        public static final int fireButton = 2131296497;
        public static final int fixed = 2131296498;
        public static final int flex_end = 2131296499;
        public static final int flex_start = 2131296500;
        public static final int flip = 2131296501;
        public static final int focusDummy = 2131296502;
        public static final int foregroundBorderLayerDrawable = 2131296503;
        public static final int foregroundRippleLayerDrawable = 2131296504;
        public static final int forever = 2131296505;
        public static final int forwardButton = 2131296506;
        public static final int fragmentContainer = 2131296507;
        public static final int getuiStatus = 2131296508;
        public static final int ghost_view = 2131296509;
        public static final int glide_custom_view_target_tag = 2131296510;
        public static final int gone = 2131296511;
        public static final int groupBond = 2131296512;
        public static final int group_divider = 2131296513;
        public static final int groups = 2131296514;
        public static final int hardware = 2131296515;
        public static final int headerText = 2131296516;
        public static final int heading = 2131296517;
        public static final int height_bias = 2131296518;
        public static final int help = 2131296519;
        public static final int helpLayout = 2131296520;
        public static final int home = 2131296521;
        public static final int homeAsUp = 2131296522;
        public static final int homepageContent = 2131296523;
        public static final int horizontal = 2131296524;
        public static final int host = 2131296525;
        public static final int hour = 2131296526;
        public static final int https = 2131296527;
        public static final int httpsContainer = 2131296528;
        public static final int httpsIcon = 2131296529;
        public static final int httpsText = 2131296530;
        public static final int httpsUpgradeSettingsLabel = 2131296531;
        public static final int httpsUpgradeSettingsSwitch = 2131296532;
        public static final int httpsUpgradeSwitch = 2131296533;
        public static final int httpsUpgradeSwitchPrompt = 2131296534;
        public static final int icon = 2131296535;
        public static final int iconBrowser = 2131296536;
        public static final int iconNopassword = 2131296537;
        public static final int icon_frame = 2131296538;
        public static final int icon_group = 2131296539;
        public static final int ifRoom = 2131296540;
        public static final int image = 2131296541;
        public static final int imgContactGuide = 2131296542;
        public static final int importData = 2131296543;
        public static final int importPrivateKey = 2131296544;
        public static final int info = 2131296545;
        public static final int invisible = 2131296546;
        public static final int italic = 2131296547;
        public static final int itemContent = 2131296548;
        public static final int item_touch_helper_previous_elevation = 2131296549;
        public static final int ivEdit = 2131296550;
        public static final int ivGuideArrow = 2131296551;
        public static final int ivHomeScan = 2131296552;
        public static final int ivNavBack = 2131296553;
        public static final int ivNavForward = 2131296554;
        public static final int ivNavMore = 2131296555;
        public static final int ivNavSweep = 2131296556;
        public static final int ivNavTabs = 2131296557;
        /**
         * ivOnboarding1 to ivOnboarding4 are consecutive (2131296558 to 2131296561), so
         * ivOnboarding1 + (n - 1) gives ivOnboarding n for n from 1 to 4. Index 5 would reach
         * iv_progress_icon.
         */
        public static final int ivOnboarding1 = 2131296558;
        public static final int ivOnboarding2 = 2131296559;
        public static final int ivOnboarding3 = 2131296560;
        public static final int ivOnboarding4 = 2131296561;
        public static final int iv_progress_icon = 2131296562;
        public static final int jumpToEnd = 2131296563;
        public static final int jumpToStart = 2131296564;
        public static final int labeled = 2131296565;
        public static final int largeLabel = 2131296566;
        public static final int launchSettingsButton = 2131296567;
        public static final int launch_product_query = 2131296568;
        public static final int layout_background = 2131296569;
        public static final int layout_progress = 2131296570;
        public static final int layout_progress_holder = 2131296571;
        public static final int layout_secondary_progress = 2131296572;
        public static final int left = 2131296573;
        public static final int leftGuideline = 2131296574;
        public static final int leftZone = 2131296575;
        /**
         * line1 (2131296576) and line3 (2131296577) are adjacent, with no line2 between them.
         * Computing line3 as line1 + 2 gives 2131296578, which is the value of linear.
         */
        public static final int line1 = 2131296576;
        public static final int line3 = 2131296577;
        public static final int linear = 2131296578;
        public static final int listMode = 2131296579;
        public static final int list_item = 2131296580;
        public static final int logoParent = 2131296581;
        public static final int longDescriptionContainer = 2131296582;
        public static final int lottie_layer_name = 2131296583;
        /**
         * lowerText1 to lowerText4 (2131296584 to 2131296587) form a consecutive run of four, as
         * do middleText1 to middleText4 and upperText1 to upperText4. The three runs are not
         * adjacent to each other, so there is no single base plus offset that covers all twelve.
         */
        public static final int lowerText1 = 2131296584;
        public static final int lowerText2 = 2131296585;
        public static final int lowerText3 = 2131296586;
        public static final int lowerText4 = 2131296587;
        public static final int majorNetworks = 2131296588;
        public static final int masked = 2131296589;
        public static final int md_buttonDefaultNegative = 2131296590;
        public static final int md_buttonDefaultNeutral = 2131296591;
        public static final int md_buttonDefaultPositive = 2131296592;
        public static final int md_content = 2131296593;
        public static final int md_contentListViewFrame = 2131296594;
        public static final int md_contentRecyclerView = 2131296595;
        public static final int md_contentScrollView = 2131296596;
        public static final int md_control = 2131296597;
        public static final int md_customViewFrame = 2131296598;
        public static final int md_icon = 2131296599;
        public static final int md_label = 2131296600;
        public static final int md_minMax = 2131296601;
        public static final int md_promptCheckbox = 2131296602;
        public static final int md_root = 2131296603;
        public static final int md_title = 2131296604;
        public static final int md_titleFrame = 2131296605;
        public static final int media_actions = 2131296606;
        public static final int message = 2131296607;
        public static final int middle = 2131296608;
        public static final int middleText1 = 2131296609;
        public static final int middleText2 = 2131296610;
        public static final int middleText3 = 2131296611;
        public static final int middleText4 = 2131296612;
        public static final int min = 2131296613;
        public static final int mini = 2131296614;
        public static final int moduleSettingsContainer = 2131296615;
        public static final int month = 2131296616;
        public static final int moreProductLayout = 2131296617;
        public static final int mtrl_child_content_container = 2131296618;
        public static final int mtrl_internal_children_alpha_tag = 2131296619;
        public static final int multiply = 2131296620;
        public static final int navigation_header_container = 2131296621;
        public static final int network = 2131296622;
        public static final int networksBanner = 2131296623;
        public static final int networksBannerContainer = 2131296624;
        public static final int networksContainer = 2131296625;
        public static final int networksIcon = 2131296626;
        public static final int networksList = 2131296627;
        public static final int networksOverview = 2131296628;
        public static final int networksText = 2131296629;
        public static final int never = 2131296630;
        public static final int nextSearchTermButton = 2131296631;
        public static final int noPasswordBg = 2131296632;
        public static final int none = 2131296633;
        public static final int normal = 2131296634;
        public static final int notificationView = 2131296635;
        public static final int notification_background = 2131296636;
        public static final int notification_main_column = 2131296637;
        public static final int notification_main_column_container = 2131296638;
        public static final int nowrap = 2131296639;
        /**
         * omniBarCancel through omniBarRefresh use a capital B, while omnibarTextEntry and
         * omnibarTextInput at 2131296645 and 2131296646 use a lowercase b. The two groups are
         * separate constants, so a lookup must use the exact spelling.
         */
        public static final int omniBarCancel = 2131296640;
        public static final int omniBarClear = 2131296641;
        public static final int omniBarContainer = 2131296642;
        public static final int omniBarLayout = 2131296643;
        public static final int omniBarRefresh = 2131296644;
        /**
         * Sorted after omniBarRefresh because lowercase 'b' sorts after uppercase 'B'.
         */
        public static final int omnibarTextEntry = 2131296645;
        public static final int omnibarTextInput = 2131296646;
        /**
         * options1 to options3 run 2131296647 to 2131296649, then optionspicker follows at
         * 2131296650. The numbered run ends at 3, so options1 + 3 is optionspicker, not an
         * options4.
         */
        public static final int options1 = 2131296647;
        public static final int options2 = 2131296648;
        public static final int options3 = 2131296649;
        public static final int optionspicker = 2131296650;
        public static final int outline = 2131296651;
        public static final int outmost_container = 2131296652;
        public static final int packed = 2131296653;
        public static final int pageLoadingIndicator = 2131296654;
        public static final int parallax = 2131296655;
        public static final int parent = 2131296656;
        public static final int parentPanel = 2131296657;
        public static final int parentRelative = 2131296658;
        public static final int parent_matrix = 2131296659;
        public static final int path = 2131296660;
        public static final int pathRelative = 2131296661;
        public static final int percent = 2131296662;
        public static final int percentage = 2131296663;
        public static final int permissionSettings = 2131296664;
        public static final int phrase = 2131296665;
        public static final int pin = 2131296666;
        /**
         * point0 to point2 are consecutive (2131296667 to 2131296669), and pointContainer follows
         * directly at 2131296670. Offsets from point0 are valid only for 0 to 2.
         */
        public static final int point0 = 2131296667;
        public static final int point1 = 2131296668;
        public static final int point2 = 2131296669;
        public static final int pointContainer = 2131296670;
        public static final int popupTips = 2131296671;
        public static final int position = 2131296672;
        public static final int practices = 2131296673;
        public static final int practicesBanner = 2131296674;
        public static final int practicesBannerContainer = 2131296675;
        public static final int practicesContainer = 2131296676;
        public static final int practicesIcon = 2131296677;
        public static final int practicesList = 2131296678;
        public static final int practicesOverview = 2131296679;
        public static final int practicesText = 2131296680;
        public static final int preview_view = 2131296681;
        public static final int previousSearchTermButton = 2131296682;
        public static final int privacyBanner = 2131296683;
        public static final int privacyGrade = 2131296684;
        public static final int privacyGradeButton = 2131296685;
        public static final int privacyPolicyLayout = 2131296686;
        public static final int privacySettings = 2131296687;
        public static final int privacyToggle = 2131296688;
        public static final int privacyToggleContainer = 2131296689;
        public static final int privacyToggleText = 2131296690;
        public static final int progressBarContainer = 2131296691;
        public static final int progress_circular = 2131296692;
        public static final int progress_horizontal = 2131296693;
        public static final int prompPrivacySettings = 2131296694;
        public static final int promptBrowser = 2131296695;
        public static final int promptContainer = 2131296696;
        public static final int promptDashboard = 2131296697;
        public static final int promptNopassword = 2131296698;
        public static final int proxyLaunch = 2131296699;
        public static final int qrToolbar = 2131296700;
        public static final int quit = 2131296701;
        public static final int radio = 2131296702;
        public static final int rectangles = 2131296703;
        public static final int recycler = 2131296704;
        public static final int recycler_view = 2131296705;
        public static final int refreshButton = 2131296706;
        public static final int restart = 2131296707;
        public static final int restart_preview = 2131296708;
        public static final int return_scan_result = 2131296709;
        public static final int reverse = 2131296710;
        public static final int reverseSawtooth = 2131296711;
        public static final int review = 2131296712;
        public static final int right = 2131296713;
        public static final int rightZone = 2131296714;
        public static final int right_icon = 2131296715;
        public static final int right_side = 2131296716;
        public static final int rootView = 2131296717;
        public static final int rounded = 2131296718;
        public static final int row = 2131296719;
        public static final int row_reverse = 2131296720;
        public static final int rv_topbar = 2131296721;
        public static final int saveButton = 2131296722;
        public static final int save_image_matrix = 2131296723;
        public static final int save_non_transition_alpha = 2131296724;
        public static final int save_scale_type = 2131296725;
        public static final int sawtooth = 2131296726;
        public static final int scale = 2131296727;
        public static final int screen = 2131296728;
        public static final int scroll = 2131296729;
        public static final int scrollIndicatorDown = 2131296730;
        public static final int scrollIndicatorUp = 2131296731;
        public static final int scrollView = 2131296732;
        public static final int scrollable = 2131296733;
        public static final int searchBarContainer = 2131296734;
        public static final int searchHomeLayout = 2131296735;
        public static final int searchInput = 2131296736;
        public static final int searchInputBox = 2131296737;
        public static final int searchInputEntry = 2131296738;
        public static final int searchTitleLayout = 2131296739;
        public static final int search_badge = 2131296740;
        public static final int search_bar = 2131296741;
        public static final int search_button = 2131296742;
        public static final int search_close_btn = 2131296743;
        public static final int search_edit_frame = 2131296744;
        public static final int search_go_btn = 2131296745;
        public static final int search_mag_icon = 2131296746;
        public static final int search_plate = 2131296747;
        public static final int search_src_text = 2131296748;
        public static final int search_voice_btn = 2131296749;
        public static final int second = 2131296750;
        public static final int secureSettings = 2131296751;
        public static final int secureSettingsContainer = 2131296752;
        public static final int seekbar = 2131296753;
        public static final int seekbar_value = 2131296754;
        public static final int select_dialog_listview = 2131296755;
        public static final int selected = 2131296756;
        public static final int separator = 2131296757;
        public static final int serviceBind = 2131296758;
        public static final int serviceContainer = 2131296759;
        public static final int serviceSearch = 2131296760;
        public static final int serviceVpim = 2131296761;
        public static final int settingsContent = 2131296762;
        public static final int shareButton = 2131296763;
        public static final int shortcut = 2131296764;
        public static final int showAgreement = 2131296765;
        public static final int showCustom = 2131296766;
        public static final int showHome = 2131296767;
        public static final int showTitle = 2131296768;
        public static final int sin = 2131296769;
        public static final int siteIsMajorNetworkMember = 2131296770;
        public static final int slide = 2131296771;
        public static final int sloganLayout = 2131296772;
        public static final int smallLabel = 2131296773;
        public static final int smileyFace = 2131296774;
        public static final int snackbar_action = 2131296775;
        public static final int snackbar_text = 2131296776;
        public static final int snap = 2131296777;
        public static final int snapMargins = 2131296778;
        public static final int software = 2131296779;
        public static final int space = 2131296780;
        public static final int space2 = 2131296781;
        public static final int space_around = 2131296782;
        public static final int space_between = 2131296783;
        public static final int space_evenly = 2131296784;
        public static final int spacer = 2131296785;
        public static final int spinner = 2131296786;
        public static final int spline = 2131296787;
        public static final int split_action_bar = 2131296788;
        public static final int spread = 2131296789;
        public static final int spread_inside = 2131296790;
        public static final int square = 2131296791;
        public static final int src_atop = 2131296792;
        public static final int src_in = 2131296793;
        public static final int src_over = 2131296794;
        public static final int standard = 2131296795;
        public static final int start = 2131296796;
        public static final int startHorizontal = 2131296797;
        public static final int startVertical = 2131296798;
        public static final int status_bar_latest_event_content = 2131296799;
        public static final int status_view = 2131296800;
        public static final int stretch = 2131296801;
        public static final int submenuarrow = 2131296802;
        public static final int submit_area = 2131296803;
        public static final int suggestionsList = 2131296804;
        public static final int switchWidget = 2131296805;
        public static final int tabImage = 2131296806;
        public static final int tabLayout = 2131296807;
        public static final int tabMode = 2131296808;
        public static final int tabSelectedBackground = 2131296809;
        public static final int tabs = 2131296810;
        public static final int tabsContainer = 2131296811;
        public static final int tabsRecycler = 2131296812;
        public static final int tag_accessibility_clickable_spans = 2131296813;
        public static final int tag_accessibility_heading = 2131296814;
        public static final int tag_accessibility_pane_title = 2131296815;
        public static final int tag_screen_reader_focusable = 2131296816;
        public static final int tag_transition_group = 2131296817;
        public static final int tag_unhandled_key_event_manager = 2131296818;
        public static final int tag_unhandled_key_listeners = 2131296819;
        /**
         * There is text and text2 but no text1. text2 is text + 1 (2131296821), and text + 2 is
         * textEndVerticalGuideline.
         */
        public static final int text = 2131296820;
        public static final int text2 = 2131296821;
        public static final int textEndVerticalGuideline = 2131296822;
        public static final int textSpacerNoButtons = 2131296823;
        public static final int textSpacerNoTitle = 2131296824;
        public static final int textStart = 2131296825;
        public static final int textStartVerticalGuideline = 2131296826;
        public static final int text_input_password_toggle = 2131296827;
        public static final int textinput_counter = 2131296828;
        public static final int textinput_error = 2131296829;
        public static final int textinput_helper_text = 2131296830;
        public static final int time = 2131296831;
        public static final int timepicker = 2131296832;
        public static final int title = 2131296833;
        public static final int titleBar = 2131296834;
        public static final int titleDividerNoCustom = 2131296835;
        public static final int titleInput = 2131296836;
        public static final int titleLayout = 2131296837;
        public static final int titlePrompt = 2131296838;
        public static final int titleSection = 2131296839;
        public static final int titleText = 2131296840;
        public static final int title_template = 2131296841;
        public static final int toggle = 2131296842;
        public static final int toolBarContainer = 2131296843;
        public static final int toolTipContainer = 2131296844;
        public static final int toolTipDescTextView = 2131296845;
        public static final int toolTipTitleTextView = 2131296846;
        public static final int toolbar = 2131296847;
        public static final int toolbarEdit = 2131296848;
        public static final int toolbarLeft = 2131296849;
        public static final int toolbarNormal = 2131296850;
        public static final int toolbarRight = 2131296851;
        public static final int toolbarTitle = 2131296852;
        public static final int top = 2131296853;
        public static final int topDivider = 2131296854;
        public static final int topGuideline = 2131296855;
        public static final int topPanel = 2131296856;
        public static final int tosdrLink = 2131296857;
        public static final int touch_outside = 2131296858;
        public static final int trackerNetworkLeaderboard = 2131296859;
        public static final int trackerNetworkLeaderboardHeader = 2131296860;
        public static final int trackerNetworkLeaderboardNotReady = 2131296861;
        /**
         * trackerNetworkPill1 to trackerNetworkPill3 are consecutive (2131296862 to 2131296864).
         * One step past the third is trackerSettingSwitch.
         */
        public static final int trackerNetworkPill1 = 2131296862;
        public static final int trackerNetworkPill2 = 2131296863;
        public static final int trackerNetworkPill3 = 2131296864;
        public static final int trackerSettingSwitch = 2131296865;
        public static final int trackerSettingSwitchPrompt = 2131296866;
        public static final int trackers = 2131296867;
        public static final int transitionToEnd = 2131296868;
        public static final int transitionToStart = 2131296869;
        public static final int transition_current_scene = 2131296870;
        public static final int transition_layout_save = 2131296871;
        public static final int transition_position = 2131296872;
        public static final int transition_scene_layoutid_cache = 2131296873;
        public static final int transition_transform = 2131296874;
        public static final int triangle = 2131296875;
        public static final int tvAgreementPrompt = 2131296876;
        public static final int tvAppDownload = 2131296877;
        public static final int tvBindNotice = 2131296878;
        public static final int tvCancel = 2131296879;
        public static final int tvCheckResult = 2131296880;
        public static final int tvCheckUpdate = 2131296881;
        public static final int tvConfirm = 2131296882;
        public static final int tvContactUs = 2131296883;
        public static final int tvContent = 2131296884;
        public static final int tvDonatePrompt = 2131296885;
        public static final int tvEmail = 2131296886;
        public static final int tvGuideContent = 2131296887;
        public static final int tvHelpPrompt = 2131296888;
        public static final int tvNoTrack = 2131296889;
        public static final int tvPrivacyPrompt = 2131296890;
        public static final int tvProductDescribe = 2131296891;
        public static final int tvProductLogo = 2131296892;
        public static final int tvProductName = 2131296893;
        public static final int tvProductPrompt = 2131296894;
        public static final int tvSendToExtension = 2131296895;
        public static final int tvTabsCount = 2131296896;
        public static final int tvTitle = 2131296897;
        public static final int tvVersion = 2131296898;
        public static final int tvVersionPrompt = 2131296899;
        public static final int tvWechat = 2131296900;
        public static final int tv_progress = 2131296901;
        public static final int uniform = 2131296902;
        public static final int unlabeled = 2131296903;
        public static final int up = 2131296904;
        public static final int updateCheckLayout = 2131296905;
        public static final int updateContacts = 2131296906;
        public static final int updateMyCert = 2131296907;
        public static final int upperText1 = 2131296908;
        public static final int upperText2 = 2131296909;
        public static final int upperText3 = 2131296910;
        public static final int upperText4 = 2131296911;
        public static final int urlInput = 2131296912;
        public static final int urlPrompt = 2131296913;
        public static final int useLogo = 2131296914;
        public static final int userAgreementLayout = 2131296915;
        public static final int vaultSettings = 2131296916;
        public static final int viewPager = 2131296917;
        public static final int view_offset_helper = 2131296918;
        public static final int viewfinder_view = 2131296919;
        public static final int visible = 2131296920;
        public static final int vpimPrompt = 2131296921;
        public static final int vpimSettings = 2131296922;
        public static final int vpimTitle = 2131296923;
        public static final int webView = 2131296924;
        public static final int webViewContainer = 2131296925;
        public static final int webViewFullScreenContainer = 2131296926;
        public static final int widgetContainer = 2131296927;
        public static final int width_bias = 2131296928;
        public static final int withText = 2131296929;
        public static final int wrap = 2131296930;
        public static final int wrap_content = 2131296931;
        public static final int wrap_reverse = 2131296932;
        public static final int year = 2131296933;
        /**
         * zone1 to zone4 are the last four entries (2131296934 to 2131296937). zone1 + 3 is the
         * highest value in the table, so any new name sorting after zone4 would take 2131296938.
         */
        public static final int zone1 = 2131296934;
        public static final int zone2 = 2131296935;
        public static final int zone3 = 2131296936;
        /**
         * This is the highest value listed, and it is still far below Integer.MAX_VALUE
         * (2147483647). All 682 values are positive and fit in an int without overflow.
         */
        public static final int zone4 = 2131296937;

        /**
         * Instances carry no state. Every field is a static compile-time constant, readable
         * without creating an Ids object, and usable as a case label in a switch.
         */
        public Ids() {
        }
    }
}
