/*
 * Robolectric tests of the account pages reached from the main screen: the account hub, changing
 * email, password, phone and name, feedback and deletion requests, binding to an organisation, and
 * the management menu with its teaching tour. Each test makes an account on the test server and
 * logs in through AppTest's helpers. It then moves from screen to screen with next(), which waits
 * for the started activity and opens it. Results are checked in the toasts shown and in the
 * server's account fields, where f[1] is the encrypted password, f[2] the name, f[3] the email and
 * f[4] the organisation.
 */
package com.lantaza.gxcw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantaza.gxcw.backstage.teach.Teaching_Main;
import com.lantaza.gxcw.backstage.web.EncrypDES;
import com.lantaza.gxcw.stubs.Screen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

public class AccountPageTest extends AppTest {
    /**
     * Set by hub(), so a test that called hub() can check the right account.
     */
    private String id;

    /**
     * Makes an account paid 30 days ahead, logs in, then taps the tools entry on the main screen
     * to open the hub.
     */
    private main_03_00 hub() throws Exception {
        id = account("secret", "f@example.com", LocalDate.now().plusDays(30));
        manage_00_00 main = next(login(id, "secret"), manage_00_00.class);
        main.findViewById(R.id.manage_00_00_tools_set).performClick();
        return next(main, main_03_00.class);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Old toasts are cleared first, so the text read afterwards comes from this action only.
     */
    private static String submit(Runnable action) {
        ShadowToast.reset();
        action.run();
        return Screen.toast();
    }

    /**
     * Presses the positive button of the newest alert dialog, the confirm step some screens show
     * before they act.
     */
    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void hubShowsAccountCopiesIdAndAsksBeforeExit() throws Exception {
        main_03_00 hub = hub();
        // The five fields are joined with | so one assert checks them all; the phone was never
        // set, so it shows as null.
        assertEquals(id + "|张三|f@example.com|null|网络版", String.join("|", text(hub, R.id.tv_00), text(hub, R.id.tv_01),
                text(hub, R.id.tv_02), text(hub, R.id.tv_04), text(hub, R.id.tv_enddate)));
        assertEquals("已复制", submit(() -> hub.findViewById(R.id.tv_00).performClick()));
        ClipboardManager clip = (ClipboardManager) hub.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(id, clip.getText().toString());
        // Opening Logon_03 must not close the hub, which is used again below.
        hub.onClick_toLogon_03(null);
        next(hub, Logon_03.class);
        // Exit first asks for confirmation, so the hub stays open until the positive button is
        // pressed; it then finishes later, so the test waits for that.
        hub.onClick_toExit(null);
        assertFalse(hub.isFinishing());
        confirm();
        assertTrue(Screen.waitFor(hub::isFinishing));
    }

    @Test
    public void changeEmailWithCode() throws Exception {
        main_03_00 hub = hub();
        // Another account already holds the email tried first, so the server refuses that change
        // even with a valid code.
        server.register("x", "他人", "taken@example.com", "test", null);
        hub.onClick_tomain_03_01(null);
        main_03_01 screen = next(hub, main_03_01.class);
        assertEquals("f@example.com", text(screen, R.id.et_00));
        type(screen, R.id.et_00, "taken@example.com");
        assertEquals("验证码已发送", submit(() -> screen.onClick_GetCode(null)));
        // mailLog keeps each code sent with its cause, and index 0 is the first one sent.
        assertEquals("更换邮箱", server.mailLog.get(0).cause);
        // With no code typed, submitting is refused as a wrong code.
        assertEquals("验证码错误", submit(() -> screen.onClick_Submit(null)));
        type(screen, R.id.et_Code, server.mailLog.get(0).code);
        // With the right code but a taken email, the failure text may carry more after its fixed
        // start.
        assertTrue(submit(() -> screen.onClick_Submit(null)).startsWith("修改邮箱失败"));
        type(screen, R.id.et_00, "g@example.com");
        // A new send adds a new log entry, so the code now comes from index 1 and not the older
        // one.
        assertEquals("验证码已发送", submit(() -> screen.onClick_GetCode(null)));
        type(screen, R.id.et_Code, server.mailLog.get(1).code);
        assertEquals("修改邮箱成功!", submit(() -> screen.onClick_Submit(null)));
        assertEquals("g@example.com", server.accounts.get(id).f[3]);
        assertEquals("g@example.com", text(next(screen, main_03_00.class), R.id.tv_02));
    }

    @Test
    public void changePasswordThenLogInAgain() throws Exception {
        main_03_00 hub = hub();
        hub.onClick_tomain_03_02(null);
        main_03_02 screen = next(hub, main_03_02.class);
        // The old password is checked before the two new ones are compared.
        type(screen, R.id.et_00, "wrong");
        type(screen, R.id.et_01, "new");
        type(screen, R.id.et_02, "new");
        assertEquals("原密码不正确", submit(() -> screen.onClick_Submit(null)));
        type(screen, R.id.et_00, "secret");
        type(screen, R.id.et_02, "other");
        assertEquals("两次输入密码不一致", submit(() -> screen.onClick_Submit(null)));
        type(screen, R.id.et_02, "new");
        assertEquals("修改密码成功!", submit(() -> screen.onClick_Submit(null)));
        next(screen, Logon_00.class);
        // The server keeps the password DES-encrypted under the default key, so the expected value
        // is made the same way.
        assertEquals(new EncrypDES().encrypt("new"), server.accounts.get(id).f[1]);
    }

    @Test
    public void changePhoneKeepsWhatTheServerAnswersAndChangeName() throws Exception {
        main_03_00 hub = hub();
        // The hub's 03_06 handler opens the phone page main_03_03, and 03_08 opens the name page
        // main_03_04.
        hub.onClick_tomain_03_06(null);
        main_03_03 phone = next(hub, main_03_03.class);
        type(phone, R.id.et_00, "");
        assertEquals("请输入电话", submit(() -> phone.onClick_Submit(null)));
        type(phone, R.id.et_00, "13900000000");
        assertEquals("修改电话成功!", submit(() -> phone.onClick_Submit(null)));
        // The hub shown after saving displays the phone the server sent back.
        assertEquals("13900000000", text(next(phone, main_03_00.class), R.id.tv_04));

        hub.onClick_tomain_03_08(null);
        main_03_04 name = next(hub, main_03_04.class);
        type(name, R.id.et_00, "");
        assertEquals("用户姓名不能为空", submit(() -> name.onClick_Submit(null)));
        type(name, R.id.et_00, "张小三");
        assertEquals("修改姓名成功!", submit(() -> name.onClick_Submit(null)));
        assertEquals("张小三", server.accounts.get(id).f[2]);
    }

    @Test
    public void feedbackAndAccountDeletionRequest() throws Exception {
        main_03_00 hub = hub();
        // Feedback and deletion share main_03_05, and the hub handler used decides which kind of
        // request it sends.
        hub.onClick_tomain_03_13(null);
        main_03_05 feedback = next(hub, main_03_05.class);
        type(feedback, R.id.main_03_05_02, "f@example.com");
        assertEquals("请输入意见", submit(() -> feedback.findViewById(R.id.main_03_05_SentFeed).performClick()));
        type(feedback, R.id.main_03_05_04, "希望增加收藏");
        assertEquals("您的提交我们已收到了,我们会尽快联系您！", submit(() -> feedback.findViewById(R.id.main_03_05_SentFeed).performClick()));
        // The stored feedback names the kind of request, followed by its content.
        assertTrue(server.feedback.get(0).contains(":建议与反馈，内容:希望增加收藏，"));

        hub.onClick_tofinish(null);
        main_03_05 deletion = next(hub, main_03_05.class);
        // In deletion mode the message box is locked and already holds its text, so the request
        // goes out without typing.
        assertFalse(deletion.findViewById(R.id.main_03_05_04).isEnabled());
        assertEquals("您的提交我们已收到了,我们会尽快联系您！", submit(() -> deletion.findViewById(R.id.main_03_05_SentFeed).performClick()));
        assertTrue(server.feedback.get(1).contains(":注销账号，内容:我们在收到您的注销账号请求后"));
        assertTrue(server.feedback.get(1).contains("用户账号:" + id));
    }

    @Test
    public void applyForAnOrganisationThenBindToIt() throws Exception {
        id = account("secret", "h@example.com", LocalDate.now().plusDays(30));
        manage_00_00 main = next(login(id, "secret"), manage_00_00.class);
        // main_03_06 is started directly with the login intent's extras so it knows the account.
        Intent withAccount = new Intent(RuntimeEnvironment.getApplication(), main_03_06.class).putExtras(main.getIntent());
        main_03_06 bind = Robolectric.buildActivity(main_03_06.class, withAccount).setup().get();
        bind.findViewById(R.id.main_03_06_apply).performClick();
        main_03_07 apply = next(bind, main_03_07.class);
        type(apply, R.id.main_03_07_01, id);
        apply.findViewById(R.id.main_03_07_Submit).performClick();
        // Submit first raises a confirm dialog and the toast only follows the confirm, which is
        // why submit wraps confirm here.
        assertEquals("组织名称不能为空", submit(AccountPageTest::confirm));
        type(apply, R.id.main_03_07_00, "阳光小区物业");
        apply.findViewById(R.id.main_03_07_Submit).performClick();
        assertEquals("申请组织成功,等待审核", submit(AccountPageTest::confirm));
        // The server holds just this one organisation, so its first key is the new one; field
        // t01001 holds its name.
        String org = server.organisations.keySet().iterator().next();
        assertEquals("阳光小区物业", server.organisations.get(org).get("t01001"));

        // An unknown organisation code fails to bind.
        type(bind, R.id.main_03_06_01, "ORG999");
        bind.findViewById(R.id.main_03_06_submit).performClick();
        assertTrue(submit(AccountPageTest::confirm).startsWith("绑定失败"));
        type(bind, R.id.main_03_06_01, org);
        bind.findViewById(R.id.main_03_06_submit).performClick();
        assertEquals("绑定组织账号成功,请重新登录", submit(AccountPageTest::confirm));
        assertEquals(org, server.accounts.get(id).f[4]);
    }

    @Test
    public void managementMenuAndTeachingOverlay() throws Exception {
        id = account("secret", "i@example.com", LocalDate.now().plusDays(30));
        Intent account = next(login(id, "secret"), manage_00_00.class).getIntent();
        manage_main menu = Robolectric.buildActivity(manage_main.class,
                new Intent(RuntimeEnvironment.getApplication(), manage_main.class).putExtras(account)).setup().get();
        ViewGroup center = menu.findViewById(R.id.manage_03_MainCenter);
        // Screen.show renders the view tree as text, which must include the customer-info tile.
        assertTrue(Screen.show(menu).contains("text: 客户信息"));
        // Taps the first clickable tile found, which opens the main screen.
        clickTile(center);
        next(menu, manage_00_00.class);

        Teaching_Main teaching = Robolectric.buildActivity(Teaching_Main.class,
                new Intent(RuntimeEnvironment.getApplication(), Teaching_Main.class).putExtras(account)).setup().get();
        teaching.findViewById(R.id.teachingmode_main_00).performClick();
        manage_00_00 tour = next(teaching, manage_00_00.class);
        tour.findViewById(R.id.teachingmode_Next).performClick();
        assertEquals("点击新建按钮", text(tour, R.id.teachingmode_msg));
        // Ten idle seconds on the main looper let the tour move on by itself to manage_00_01 and
        // close the tour screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        next(tour, manage_00_01.class);
        assertTrue(tour.isFinishing());
    }

    /** Taps the first clickable view under the menu's title. */
    private static boolean clickTile(ViewGroup group) {
        // Searches depth-first in child order: the first child with a click listener is clicked
        // and ends the search, otherwise that child's own children are searched, and false comes
        // back if none is found.
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            if (child.hasOnClickListeners()) return child.performClick();
            if (child instanceof ViewGroup && clickTile((ViewGroup) child)) return true;
        }
        return false;
    }
}
