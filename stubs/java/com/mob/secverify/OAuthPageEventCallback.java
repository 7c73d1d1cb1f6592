// Stand-in for Mob SecVerify (the app registers its handlers for authorisation-page events here).
package com.mob.secverify;

public abstract class OAuthPageEventCallback {
    public abstract void initCallback(OAuthPageEventResultCallback resultCallback);

    public interface PageOpenedCallback { void handle(); }

    public interface LoginBtnClickedCallback { void handle(); }

    public interface AgreementPageClosedCallback { void handle(); }

    public interface AgreementClickedCallback { void handle(); }

    public interface CusAgreement1ClickedCallback { void handle(); }

    public interface CusAgreement2ClickedCallback { void handle(); }

    public interface CheckboxStatusChangedCallback { void handle(boolean current); }

    public interface PageClosedCallback { void handle(); }

    /** Collects the handlers; the page fires them. */
    public static class OAuthPageEventResultCallback {
        /**
         * Handlers are only stored here; since no page is shown, none of them ever fires, unlike
         * SecVerify, whose authorisation page calls them.
         */
        PageOpenedCallback pageOpened;
        LoginBtnClickedCallback loginBtnClicked;
        AgreementPageClosedCallback agreementPageClosed;
        AgreementClickedCallback agreementClicked;
        CusAgreement1ClickedCallback cusAgreement1Clicked;
        CusAgreement2ClickedCallback cusAgreement2Clicked;
        CheckboxStatusChangedCallback checkboxStatusChanged;
        PageClosedCallback pageClosed;

        public void pageOpenCallback(PageOpenedCallback cb) { pageOpened = cb; }

        public void loginBtnClickedCallback(LoginBtnClickedCallback cb) { loginBtnClicked = cb; }

        public void agreementPageClosedCallback(AgreementPageClosedCallback cb) { agreementPageClosed = cb; }

        public void agreementPageOpenedCallback(AgreementClickedCallback cb) { agreementClicked = cb; }

        public void cusAgreement1ClickedCallback(CusAgreement1ClickedCallback cb) { cusAgreement1Clicked = cb; }

        public void cusAgreement2ClickedCallback(CusAgreement2ClickedCallback cb) { cusAgreement2Clicked = cb; }

        public void checkboxStatusChangedCallback(CheckboxStatusChangedCallback cb) { checkboxStatusChanged = cb; }

        public void pageCloseCallback(PageClosedCallback cb) { pageClosed = cb; }
    }
}
