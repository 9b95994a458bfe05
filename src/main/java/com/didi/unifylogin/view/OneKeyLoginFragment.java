/*
 * Builds the one-key login screen in code as a single vertical column and wires its two active
 * controls. The button tries carrier sign-in through the messenger, and the other-phone text
 * switches the messenger to the new-phone state. onCreateView calls the public build steps in a
 * fixed order, so a subclass can override any step but must still create what later steps read.
 */
package com.didi.unifylogin.view;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.didi.one.unifylogin.login.R;
import com.didi.unifylogin.base.net.LoginMessenger;
import com.didi.unifylogin.utils.LoginState;

/**
 * 本机号码一键登录页：标题栏、提示、一键登录按钮、换号登录与协议；登录经登录服务
 */
public class OneKeyLoginFragment extends Fragment {

    protected TitleBar titleBar;
    protected Context activityContext;
    protected View tipView;
    protected View mNewProblemWay;
    protected View problemIcon;
    protected TextView mNewPhoneWay;
    protected LoginButton bindButton;
    protected LoginMessenger messager;
    private TextView lawView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set first, because initView and text build every view from this context.
        activityContext = requireContext();
        // A new messenger is made for each created view; the click handlers read it at click time.
        messager = new LoginMessenger();
        View view = initView(inflater, container);
        // Needs titleBar and bindButton, so it runs after initView.
        updateView();
        // Replaces the plain law text set in initView with a spannable copy of the same string;
        // lawView must already exist.
        setOtherClause(new SpannableStringBuilder(getString(R.string.login_unify_law)));
        initListener();
        return view;
    }

    public View initView(LayoutInflater inflater, ViewGroup container) {
        LinearLayout root = new LinearLayout(activityContext);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBar(activityContext);
        tipView = text(R.string.login_unify_one_key_tip);
        // The tip starts hidden, and no step here shows it again.
        tipView.setVisibility(View.GONE);
        bindButton = new LoginButton(activityContext);
        mNewPhoneWay = text(R.string.login_unify_one_key_other_phone);
        mNewProblemWay = text(R.string.login_unify_problem);
        problemIcon = new View(activityContext);
        lawView = text(R.string.login_unify_law);
        // The order of the children here is their top-to-bottom order on screen; the problem text
        // and icon get no listener in this class.
        for (View child : new View[]{titleBar, tipView, bindButton, mNewPhoneWay, mNewProblemWay, problemIcon, lawView}) {
            root.addView(child);
        }
        return root;
    }

    private TextView text(int resId) {
        TextView view = new TextView(activityContext);
        view.setText(resId);
        return view;
    }

    public void updateView() {
        titleBar.setTitle(getString(R.string.login_unify_one_key_title));
        bindButton.setBtnText(getString(R.string.login_unify_one_key_btn_text));
    }

    public void setOtherClause(SpannableStringBuilder textSpannedLaw) {
        lawView.setText(textSpannedLaw);
    }

    public void initListener() {
        bindButton.setOnClickListener(v -> signIn());
        mNewPhoneWay.setOnClickListener(v -> messager.goToState(LoginState.STATE_NEW_PHONE));
    }

    /**
     * 本机号码登录；登录服务不可用时提示
     */
    void signIn() {
        // A false return means sign-in could not start, so a short toast tells the user.
        if (!messager.startCarrierSignIn()) {
            Toast.makeText(activityContext, R.string.login_unify_one_key_unavailable, Toast.LENGTH_SHORT).show();
        }
    }

    public LoginState getNowState() {
        // Always returns this state, whatever the screen currently shows.
        return LoginState.STATE_ONE_KEY_LOGIN;
    }

    /**
     * 标题栏：标志、标题与副标题
     */
    public static class TitleBar extends LinearLayout {

        private final View logo;
        private final TextView titleView;
        private final TextView subTitleView;

        /**
         * Stacks the logo, title and subtitle; the constructor is package-private, so only this
         * package can create the bar.
         */
        TitleBar(Context context) {
            super(context);
            setOrientation(VERTICAL);
            logo = new View(context);
            titleView = new TextView(context);
            subTitleView = new TextView(context);
            addView(logo);
            addView(titleView);
            addView(subTitleView);
        }

        public void setLogoShow(boolean show) {
            // GONE takes the logo out of the layout, so the title and subtitle move up.
            logo.setVisibility(show ? VISIBLE : GONE);
        }

        public String getTitle() {
            // The text's spans are lost in the String.
            return titleView.getText().toString();
        }

        public void setTitle(String title) {
            titleView.setText(title);
        }

        public String getSubTitle() {
            return subTitleView.getText().toString();
        }

        public void setSubTitle(String subTitle) {
            subTitleView.setText(subTitle);
        }

        /**
         * 标题字号：unit 为 TypedValue 的单位
         */
        public void setTitleSize(Context context, int unit, float size) {
            titleView.setTextSize(unit, size);
        }
    }

    /**
     * 登录按钮
     */
    public static class LoginButton extends AppCompatTextView {

        LoginButton(Context context) {
            super(context);
            // Fixed at 18 scaled pixels, which follow the user's font-size setting.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }

        public void setBtnText(String text) {
            setText(text);
        }
    }
}
