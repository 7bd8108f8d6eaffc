/*
 * Tests the items of the personal tab. JUnit builds a new instance per test, so the field
 * initialisers give each test a freshly opened tab and its activity. Items are tapped by adapter
 * position. Position 0 runs a version check shown as a progress dialog and then a message, and
 * positions 1 and 3 open the disclaimer and feedback pages. Position 2 starts a view intent only
 * when the expected package is installed and shows a toast otherwise.
 */
package com.raldadex.cp.ssc4;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.raldadex.cp.ssc4.activity.CommonActivity;
import com.raldadex.cp.ssc4.fragment.BaseFragment;
import com.raldadex.cp.ssc4.fragment.QQ_Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeTest {
    private final Fragment me = AppTestSupport.openTab("我的");
    private final Activity activity = me.getActivity();

    /**
     * No scrolling is done, so only positions already on screen can be tapped; idling lets the
     * click's work run.
     */
    private void tap(int position) {
        RecyclerView list = (RecyclerView) me.getView().findViewById(R.id.home_recyclerview);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void versionCheckShowsDialogThenSnackbar() {
        tap(0);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("正在检查版本", shadowOf(dialog).getMessage());
        // Right after the tap the message must not yet be on screen.
        assertFalse(AppTestSupport.texts(activity.getWindow().getDecorView()).contains("暂时没更新的版本"));
        // Advancing the clock one second is what lets the check finish, close the dialog and show
        // the message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
        assertTrue(AppTestSupport.texts(activity.getWindow().getDecorView()).contains("暂时没更新的版本"));
    }

    @Test
    public void disclaimerAndFeedbackOpenTheirPages() {
        int items = ((RecyclerView) me.getView().findViewById(R.id.home_recyclerview)).getAdapter().getItemCount();
        // The item count must survive a rebuild unchanged, so rebuilding must not append the items
        // again.
        AppTestSupport.rebuild(me);
        assertEquals(items, ((RecyclerView) me.getView().findViewById(R.id.home_recyclerview)).getAdapter().getItemCount());
        tap(1);
        CommonActivity page = AppTestSupport.follow(activity);
        assertEquals("免责声明", page.getTitle());
        assertEquals(BaseFragment.class, page.getSupportFragmentManager().findFragmentById(R.id.fl_content).getClass());
        assertEquals(page.getString(R.string.disclaimer), ((TextView) page.findViewById(R.id.textView)).getText().toString());
        tap(3);
        page = AppTestSupport.follow(activity);
        assertEquals("意见反馈", page.getTitle());
        QQ_Fragment feedback = (QQ_Fragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // The expected text is inflated from the same layout the fragment's root view must match.
        TextView expected = (TextView) LayoutInflater.from(page).inflate(R.layout.activity_qq, null);
        assertEquals(expected.getText().toString(), ((TextView) feedback.getView()).getText().toString());
    }

    @Test
    public void contactOpensQQOnlyWhenInstalled() {
        tap(2);
        assertEquals("您的QQ版本过低或您当前未安装QQ,请安装最新版QQ后再试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Installing a package with this name through the shadow package manager is what turns the
        // toast into a started view intent.
        shadowOf(activity.getPackageManager()).installPackage(qq);
        tap(2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("qm.qq.com", intent.getData().getHost());
    }
}
