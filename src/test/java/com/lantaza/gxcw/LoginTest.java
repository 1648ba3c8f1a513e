/*
 * Drives the login flow against the server state held in the inherited server field: the version
 * check at launch, field and account checks, and where a correct login leads by membership. Each
 * test sets server data first, then launches or logs in. It then reads the latest toast or the
 * activity that next opens.
 */
package com.lantaza.gxcw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lantaza.gxcw.reception.pub.Logon_11;
import com.lantaza.gxcw.stubs.Screen;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;

public class LoginTest extends AppTest {
    @Test
    public void currentVersionGoesOnToLoginAndAsksForPrivacyConsent() {
        // With no newer version published, the launch reaches the login step, and the toast asks
        // for the privacy-policy box to be ticked.
        launch(false);
        assertEquals("请勾选 同意隐私政策", Screen.toast());
    }

    @Test
    public void newerVersionOffersUpdateAndForcedOneOpensUpdateAtOnce() {
        // A non-forced version "1.1" with build 2 is published; the later assertion shows the two
        // joined as "1.1.2" in the Version_now extra.
        server.publishVersion(false, "1.1", 2, "修复问题<br>新功能", new byte[]{1});
        Logon_00 dismissed = launch(true);
        // Cancelling the offer must still leave the login button reachable.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        assertTrue(Screen.waitFor(() -> dismissed.findViewById(R.id.login_bt_tomain).isShown()));

        // Reset so the next getLatestAlertDialog cannot return the dialog from the first launch.
        ShadowAlertDialog.reset();
        Logon_00 screen = launch(true);
        Screen.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("1.1.2", next(screen, Logon_04.class).getIntent().getStringExtra("Version_now"));

        // With the forced flag no dialog click is needed: launching opens Logon_04 at once and
        // finishes Logon_00.
        server.publishVersion(true, "1.2", 3, "必须更新", new byte[]{1});
        Logon_00 forced = launch(true);
        next(forced, Logon_04.class);
        assertTrue(forced.isFinishing());
    }

    @Test
    public void loginChecksFieldsAndAccountState() throws Exception {
        // The empty account is reported before the password is looked at, then the empty password,
        // each with its own toast.
        login("", "x");
        assertEquals("账号不能为空", Screen.toast());
        login("10001", "");
        assertEquals("密码不能为空", Screen.toast());

        String id = account("secret", "a@example.com", LocalDate.now().plusDays(30));
        login(id, "wrong");
        assertEquals("密码或者账号错误！", Screen.toast());

        // State and level are checked separately: state 正常 with level04 still counts as frozen,
        // while 审核中 is echoed in the toast.
        server.setState(id, "正常", "level04");
        login(id, "secret");
        assertEquals("您因涉嫌违反相关使用规定\n目前您的账号已被冻结\n请联系客服处理！", Screen.toast());

        server.setState(id, "审核中", "level01");
        login(id, "secret");
        assertEquals("您的账号目前状态:审核中", Screen.toast());
    }

    @Test
    public void unpaidMembershipOpensMembershipScreen() throws Exception {
        // A null membership end date counts as unpaid, so a correct login leads to Logon_11
        // instead of the main screen.
        String id = account("secret", "b@example.com", null);
        next(login(id, "secret"), Logon_11.class);
    }

    @Test
    public void paidMembershipOpensMainScreenByIdOrEmail() throws Exception {
        String id = account("secret", "c@example.com", LocalDate.now().plusDays(30));
        // Logging in by email reaches the main screen, which still gets the account id as
        // UserInfo[0].
        manage_00_00 main = next(login("c@example.com", "secret"), manage_00_00.class);
        assertEquals(id, main.getIntent().getStringArrayExtra("UserInfo")[0]);
    }
}
