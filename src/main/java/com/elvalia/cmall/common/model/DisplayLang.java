/*
 * Gathers one text-holder object per screen or popup into a single container, so code holding one
 * DisplayLang can reach the labels of any of them. Each field pairs with a setter that assigns the
 * reference it is given, and some also have a getter that returns that same reference; nothing is
 * built, copied or checked here. The holders' own defaults, such as "" strings, apply only inside
 * a stored holder and don't make a slot here non-null. A caller therefore checks a slot before
 * reading any text through it.
 */
package com.elvalia.cmall.common.model;

/**
 * Holds one text object per section of getdisplaylang.php. Every field stays null until its
 * setter runs; GetDisplayLangService.parseXml sets them all.
 */
public class DisplayLang {
    /**
     * Every field stores the caller's object itself, not a copy, so later changes made through
     * that object show through the getter as well.
     */
    private UserReviewPage userReviewPage;
    private GreetingPage greetingPage;
    private FaqPage faqPage;
    private TipPage tipPage;
    private SignupPage signupPage;
    private LoginMailPage loginMailPage;
    private ForgetPassPage forgetPassPage;
    private SettingPage settingPage;
    private IntroPlace introPlace;
    private PlacePage placePage;
    private PlanPage planPage;
    private LocationPage locationPage;
    private IntroShopDetail introShopDetail;
    private ShopDetailPage shopDetailPage;
    private UseInstantPage useInstantPage;
    private RatePage ratePage;
    private GiftPage giftPage;
    private SystemWarning systemWarning;
    /**
     * AnimationPage starts its lists empty, but this slot is still null until setAnimationPage
     * runs, so reaching a list needs a null check on getAnimationPage first.
     */
    private AnimationPage animationPage;
    private IntroDelivery introDelivery;
    private DeliPage deliPage;
    private IntroDelilist introDelilist;
    private DelilistPage delilistPage;
    private DeliProductPage deliProductPage;
    private IntroMarket introMarket;
    private MarketPage marketPage;
    private IntroMarketList introMarketList;
    private MarketListPage marketListPage;
    private MarketProductPage marketProductPage;
    private MarketOrderPage marketOrderPage;
    private MarketInvoicePage marketInvoicePage;
    private IntroShopShop introShopShop;
    private ShopShopPage shopShopPage;
    private IntroShopShopList introShopShopList;
    private ShopShopListPage shopShopListPage;
    private ShopShopProductPage shopShopProductPage;
    private ShopShopOrderPage shopShopOrderPage;
    private ShopShopInvoicePage shopShopInvoicePage;
    private ReviewPage reviewPage;
    private SignupDetailPage signupDetailPage;
    private SignupConfirmPage signupConfirmPage;
    private LangPage langPage;
    private CountryPage countryPage;
    /**
     * A stored CodePage can still hold a null popup, since CodePage gives that field no default.
     */
    private CodePage codePage;
    private MenuPageStatus menuPageStatus;
    private Profile_Page profilePage;
    /**
     * issuePage and issuePage1 are separate slots of the same type; each setter writes only its
     * own, and one object may sit in both.
     */
    private IssuePage issuePage;
    private IssuePage issuePage1;
    /**
     * AnswerPage strings default to "", which only helps once an AnswerPage has been stored in
     * this slot.
     */
    private AnswerPage answerPage;

    public UserReviewPage getUserReviewPage() {
        return userReviewPage;
    }

    /**
     * Each setter is a single assignment, so setters can be called in any order and more than
     * once; none depends on another slot being set first.
     */
    public void setUserReviewPage(UserReviewPage userReviewPage) {
        this.userReviewPage = userReviewPage;
    }

    /**
     * Calling a setter again replaces the earlier object; only the last one given is kept, and
     * passing null empties the slot.
     */
    public void setGreetingPage(GreetingPage greetingPage) {
        this.greetingPage = greetingPage;
    }

    public void setFaqPage(FaqPage faqPage) {
        this.faqPage = faqPage;
    }

    public void setTipPage(TipPage tipPage) {
        this.tipPage = tipPage;
    }

    public SignupPage getSignupPage() {
        return signupPage;
    }

    public void setSignupPage(SignupPage signupPage) {
        this.signupPage = signupPage;
    }

    public LoginMailPage getLoginMailPage() {
        return loginMailPage;
    }

    public void setLoginMailPage(LoginMailPage loginMailPage) {
        this.loginMailPage = loginMailPage;
    }

    public void setForgetPassPage(ForgetPassPage forgetPassPage) {
        this.forgetPassPage = forgetPassPage;
    }

    public SettingPage getSettingPage() {
        return settingPage;
    }

    public void setSettingPage(SettingPage settingPage) {
        this.settingPage = settingPage;
    }

    public void setIntroPlace(IntroPlace introPlace) {
        this.introPlace = introPlace;
    }

    public PlacePage getPlacePage() {
        return placePage;
    }

    public void setPlacePage(PlacePage placePage) {
        this.placePage = placePage;
    }

    public void setPlanPage(PlanPage planPage) {
        this.planPage = planPage;
    }

    public void setLocationPage(LocationPage locationPage) {
        this.locationPage = locationPage;
    }

    public void setIntroShopDetail(IntroShopDetail introShopDetail) {
        this.introShopDetail = introShopDetail;
    }

    public ShopDetailPage getShopDetailPage() {
        return shopDetailPage;
    }

    public void setShopDetailPage(ShopDetailPage shopDetailPage) {
        this.shopDetailPage = shopDetailPage;
    }

    public UseInstantPage getUseInstantPage() {
        return useInstantPage;
    }

    public void setUseInstantPage(UseInstantPage useInstantPage) {
        this.useInstantPage = useInstantPage;
    }

    public RatePage getRatePage() {
        return ratePage;
    }

    public void setRatePage(RatePage ratePage) {
        this.ratePage = ratePage;
    }

    public void setGiftPage(GiftPage giftPage) {
        this.giftPage = giftPage;
    }

    /**
     * Returns the same object on every call until the slot is set again, so all callers share one
     * SystemWarning.
     */
    public SystemWarning getSystemWarning() {
        return systemWarning;
    }

    public void setSystemWarning(SystemWarning systemWarning) {
        this.systemWarning = systemWarning;
    }

    public AnimationPage getAnimationPage() {
        return animationPage;
    }

    public void setAnimationPage(AnimationPage animationPage) {
        this.animationPage = animationPage;
    }

    public void setIntroDelivery(IntroDelivery introDelivery) {
        this.introDelivery = introDelivery;
    }

    public void setDeliPage(DeliPage deliPage) {
        this.deliPage = deliPage;
    }

    public void setIntroDelilist(IntroDelilist introDelilist) {
        this.introDelilist = introDelilist;
    }

    public void setDelilistPage(DelilistPage delilistPage) {
        this.delilistPage = delilistPage;
    }

    public void setDeliProductPage(DeliProductPage deliProductPage) {
        this.deliProductPage = deliProductPage;
    }

    public void setIntroMarket(IntroMarket introMarket) {
        this.introMarket = introMarket;
    }

    public void setMarketPage(MarketPage marketPage) {
        this.marketPage = marketPage;
    }

    public void setIntroMarketList(IntroMarketList introMarketList) {
        this.introMarketList = introMarketList;
    }

    public void setMarketListPage(MarketListPage marketListPage) {
        this.marketListPage = marketListPage;
    }

    public void setMarketProductPage(MarketProductPage marketProductPage) {
        this.marketProductPage = marketProductPage;
    }

    public void setMarketOrderPage(MarketOrderPage marketOrderPage) {
        this.marketOrderPage = marketOrderPage;
    }

    public void setMarketInvoicePage(MarketInvoicePage marketInvoicePage) {
        this.marketInvoicePage = marketInvoicePage;
    }

    public void setIntroShopShop(IntroShopShop introShopShop) {
        this.introShopShop = introShopShop;
    }

    public void setShopShopPage(ShopShopPage shopShopPage) {
        this.shopShopPage = shopShopPage;
    }

    public void setIntroShopShopList(IntroShopShopList introShopShopList) {
        this.introShopShopList = introShopShopList;
    }

    public void setShopShopListPage(ShopShopListPage shopShopListPage) {
        this.shopShopListPage = shopShopListPage;
    }

    public void setShopShopProductPage(ShopShopProductPage shopShopProductPage) {
        this.shopShopProductPage = shopShopProductPage;
    }

    public void setShopShopOrderPage(ShopShopOrderPage shopShopOrderPage) {
        this.shopShopOrderPage = shopShopOrderPage;
    }

    public void setShopShopInvoicePage(ShopShopInvoicePage shopShopInvoicePage) {
        this.shopShopInvoicePage = shopShopInvoicePage;
    }

    public void setReviewPage(ReviewPage reviewPage) {
        this.reviewPage = reviewPage;
    }

    public void setSignupDetailPage(SignupDetailPage signupDetailPage) {
        this.signupDetailPage = signupDetailPage;
    }

    public void setSignupConfirmPage(SignupConfirmPage signupConfirmPage) {
        this.signupConfirmPage = signupConfirmPage;
    }

    public void setLangPage(LangPage langPage) {
        this.langPage = langPage;
    }

    public void setCountryPage(CountryPage countryPage) {
        this.countryPage = countryPage;
    }

    /**
     * Returns the stored CodePage as is; its text fields default to "" but hold whatever its
     * setters were last given, null included.
     */
    public CodePage getCodePage() {
        return codePage;
    }

    public void setCodePage(CodePage codePage) {
        this.codePage = codePage;
    }

    public void setMenuPageStatus(MenuPageStatus menuPageStatus) {
        this.menuPageStatus = menuPageStatus;
    }

    public Profile_Page getProfilePage() {
        return profilePage;
    }

    public void setProfilePage(Profile_Page profilePage) {
        this.profilePage = profilePage;
    }

    /**
     * Returns issuePage only; issuePage1 is read through getIssuePage1.
     */
    public IssuePage getIssuePage() {
        return issuePage;
    }

    public void setIssuePage(IssuePage issuePage) {
        this.issuePage = issuePage;
    }

    /**
     * Null until setIssuePage1 runs, even when issuePage is already set.
     */
    public IssuePage getIssuePage1() {
        return issuePage1;
    }

    /**
     * Writes only issuePage1; calling it leaves issuePage as it was.
     */
    public void setIssuePage1(IssuePage issuePage1) {
        this.issuePage1 = issuePage1;
    }

    public AnswerPage getAnswerPage() {
        return answerPage;
    }

    /**
     * Stores the given AnswerPage itself, so later setter calls on that object change what
     * getAnswerPage returns.
     */
    public void setAnswerPage(AnswerPage answerPage) {
        this.answerPage = answerPage;
    }
}
