/*
 * Hosts the one-key bind fragment in a set-up FragmentActivity and checks its titles, button
 * labels, visibilities, scene and state, then what its two buttons do. commitNow adds the fragment
 * synchronously, so its views exist by the time they are read.
 */
package com.didi.unifylogin.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.utils.LoginState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OneKeyBindFragmentTest {

    @Test
    public void bindPageShowsItsTextsAndButtonsAct() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OneKeyBindFragment fragment = new OneKeyBindFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals("绑定本机号码", fragment.titleBar.getTitle());
        assertEquals("绑定后可用本机号码登录", fragment.titleBar.getSubTitle());
        assertEquals("绑定其他手机号", fragment.mNewPhoneWay.getText().toString());
        assertEquals("一键绑定", fragment.bindButton.getText().toString());
        assertEquals(View.VISIBLE, fragment.tipView.getVisibility());
        assertEquals(View.GONE, fragment.mNewProblemWay.getVisibility());
        // The messager reports binding as enabled and carries the third-party one-bind scene.
        assertTrue(fragment.messager.isBindEnabled());
        assertEquals(LoginScene.SCENE_THIRD_ONE_BIND_LOGIN, fragment.messager.getScene());
        assertEquals(LoginState.STATE_THIRD_ONE_KEY_BIND, fragment.getNowState());

        // The other-number link sets the next state to STATE_NEW_PHONE.
        fragment.mNewPhoneWay.performClick();
        assertEquals(LoginState.STATE_NEW_PHONE, fragment.messager.getNextState());
        // In this test run the bind button ends in a toast saying local-number login is not
        // available.
        fragment.bindButton.performClick();
        assertEquals("本机号码登录暂不可用", ShadowToast.getTextOfLatestToast());
    }
}
