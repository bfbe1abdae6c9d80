/*
 * Stand-in for the RichAuth one-click login SDK's auth-page configuration (see RichAuth): the page
 * uses the content view, the login button's text, the agreement box (its text, first state, tip and
 * what a login tap does while it is unticked) and whether the page closes after login; the other
 * options only place and colour the SDK's own widgets and change nothing here.
 */
package com.rich.oauth.core;

import android.view.View;

public final class UIConfigBuild {

    public View contentView;
    public String loginText;
    public boolean protocolSelected;
    public int unCheckWay;
    public String checkTipText;
    public String privacyText;
    public boolean autoClose;

    public static final class Builder {

        private final UIConfigBuild mConfig = new UIConfigBuild();

        public Builder setAuthContentView(View view) {
            mConfig.contentView = view;
            return this;
        }

        public Builder setLoginBtnText(String text) {
            mConfig.loginText = text;
            return this;
        }

        public Builder setProtocolSelected(boolean selected) {
            mConfig.protocolSelected = selected;
            return this;
        }

        public Builder setUnCheckWay(int way) {
            mConfig.unCheckWay = way;
            return this;
        }

        public Builder setCheckTipText(String text) {
            mConfig.checkTipText = text;
            return this;
        }

        public Builder setPrivacyContentText(String text) {
            mConfig.privacyText = text;
            return this;
        }

        public Builder setAutoClosAuthPage(boolean close) {
            mConfig.autoClose = close;
            return this;
        }

        public Builder setStatusBar(int color, boolean dark) {
            return this;
        }

        public Builder setFitsSystemWindows(boolean fits) {
            return this;
        }

        public Builder setNumberColor(int color) {
            return this;
        }

        public Builder setNumberSize(int size, boolean dp) {
            return this;
        }

        public Builder setNumberOffsetX(int offset) {
            return this;
        }

        public Builder setNumFieldOffsetY(int offset) {
            return this;
        }

        public Builder setLoginBtnBg(int resId) {
            return this;
        }

        public Builder setLoginBtnTextSize(int size) {
            return this;
        }

        public Builder setLoginBtnTextBold(boolean bold) {
            return this;
        }

        public Builder setLoginBtnWidth(int width) {
            return this;
        }

        public Builder setLoginBtnHight(int height) {
            return this;
        }

        public Builder setLoginBtnTextColor(int color) {
            return this;
        }

        public Builder setLogBtnOffsetY(int offset) {
            return this;
        }

        public Builder setLogBtnMarginLeft(int margin) {
            return this;
        }

        public Builder setLogBtnMarginRight(int margin) {
            return this;
        }

        public Builder setProtocol(String text, String url) {
            return this;
        }

        public Builder setSecondProtocol(String text, String url) {
            return this;
        }

        public Builder setPrivacyBookSymbol(boolean symbol) {
            return this;
        }

        public Builder setPrivacyColor(int baseColor, int color) {
            return this;
        }

        public Builder setPrivacyOffsetY_B(int offset) {
            return this;
        }

        public Builder setPrivacyMarginLeft(int margin) {
            return this;
        }

        public Builder setPrivacyMarginRight(int margin) {
            return this;
        }

        public Builder setPrivacyTextSize(int size) {
            return this;
        }

        public Builder setClauseBaseColor(int color) {
            return this;
        }

        public Builder setClauseColor(int color) {
            return this;
        }

        public Builder setIsGravityCenter(boolean center) {
            return this;
        }

        public Builder setCheckBoxLocation(int location) {
            return this;
        }

        public Builder setCheckBoxImageWidth(int width) {
            return this;
        }

        public Builder setCheckBoxImageheight(int height) {
            return this;
        }

        public Builder setPrivacyNavBgColor(int color) {
            return this;
        }

        public Builder setPrivacyNavTextColor(int color) {
            return this;
        }

        public Builder setPrivacyNavTextSize(int size) {
            return this;
        }

        public Builder setPrivacyNavReturnBackClauseLayoutResID(int resId) {
            return this;
        }

        public Builder setAuthPageActIn(String in, String out) {
            return this;
        }

        public Builder setAuthPageActOut(String in, String out) {
            return this;
        }

        public Builder setAppLanguageType(int type) {
            return this;
        }

        public UIConfigBuild build() {
            return mConfig;
        }
    }
}
