/*
 * Robolectric tests of the screens before login: registering by email code or by security
 * questions, resetting a password by email or by answers, the privacy and user statements, the
 * download page, the in-app update, the membership application and the help request. Each test
 * starts from the launcher through AppTest's launch, fills fields with type and reads back toasts.
 * Server state, such as the mail log, the accounts and the feedback list, confirms what the app
 * sent.
 */
package com.lantaza.gxcw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import com.lantaza.gxcw.backstage.web.EncrypDES;
import com.lantaza.gxcw.reception.pub.Logon_11;
import com.lantaza.gxcw.stubs.Screen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

public class AccountScreensTest extends AppTest {
    /**
     * Clears old toasts, taps the view and returns the toast left afterwards, so each check sees
     * only the message from its own tap.
     */
    private String click(android.app.Activity screen, int id) {
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        return Screen.toast();
    }

    @Test
    public void registerWithEmailCodeThenLoginScreenIsPrefilled() throws Exception {
        Logon_00 login = launch(true);
        login.findViewById(R.id.login_00_adduser).performClick();
        Logon_01 register = next(login, Logon_01.class);
        // Opening registration also starts Logon_03, and opening it here consumes that start.
        next(register, Logon_03.class);
        // The email is checked in order: empty, then format, then the code is sent, and each toast
        // names the first rule broken.
        assertEquals("邮箱不能为空", click(register, R.id.bt_00));
        type(register, R.id.et_Email00, "new@example");
        assertEquals("邮箱格式有误", click(register, R.id.bt_00));
        type(register, R.id.et_Email00, "new@example.com");
        assertEquals("验证码已发送", click(register, R.id.bt_00));
        String code = server.mailLog.get(0).code;
        assertEquals("注册账号", server.mailLog.get(0).cause);

        // Submit checks in turn that the password is set, that the two passwords match, that the
        // name is set, and then the code. The fields are filled one at a time so that each rule
        // fires.
        assertEquals("密码不能为空", click(register, R.id.logon_01_submit));
        type(register, R.id.et_01, "pw1");
        type(register, R.id.et_02, "pw2");
        assertEquals("两次输入密码不一致", click(register, R.id.logon_01_submit));
        type(register, R.id.et_02, "pw1");
        assertEquals("用户姓名不能为空", click(register, R.id.logon_01_submit));
        type(register, R.id.et_03, "李四");
        // A code that differs from the one mailed is refused.
        type(register, R.id.et_Code, "00000");
        assertEquals("验证码错误", click(register, R.id.logon_01_submit));
        type(register, R.id.et_Code, code);
        // Another account takes the email just before submit, so the server refuses the
        // registration and the button must stay usable for a retry.
        String taken = account("x", "new@example.com", null);
        assertEquals("注册失败", click(register, R.id.logon_01_submit));
        assertTrue(register.findViewById(R.id.logon_01_submit).isEnabled());
        // With the clash removed the same screen succeeds, and the only account left is the new
        // one.
        server.accounts.remove(taken);
        String toast = click(register, R.id.logon_01_submit);
        String id = server.accounts.keySet().iterator().next();
        assertEquals("注册成功!\n用户账号：" + id, toast);
        // The login screen is started with the new id already filled in.
        Logon_00 prefilled = next(register, Logon_00.class);
        assertEquals(id, ((TextView) prefilled.findViewById(R.id.et_00)).getText().toString());
        assertEquals("new@example.com", server.accounts.get(id).f[3]);
    }

    @Test
    public void registerWithQuestionsThenResetPasswordByAnsweringThem() throws Exception {
        Logon_00 login = launch(true);
        login.findViewById(R.id.login_00_adduser).performClick();
        Logon_01 register = next(login, Logon_01.class);
        next(register, Logon_03.class);
        register.onClick_tologon_08(null);
        Logon_08 questions = next(register, Logon_08.class);
        type(questions, R.id.et_01, "old");
        type(questions, R.id.et_02, "old");
        type(questions, R.id.et_03, "王五");
        // Each answer is built from its field id, so the reset below can type the same answers the
        // same way.
        for (int id : new int[]{R.id.et_question_00_01, R.id.et_question_01_01, R.id.et_question_02_01}) type(questions, id, "答" + id);
        // A second form is given a server address that can't be reached, so its submit fails, and
        // its button must come back enabled.
        Logon_08 offline = Robolectric.buildActivity(Logon_08.class,
                new Intent().putExtra("SystemInfo", new String[]{"http://127.0.0.1:1/"})).setup().get();
        for (int id : new int[]{R.id.et_01, R.id.et_02, R.id.et_03}) type(offline, id, "王五");
        assertEquals("注册失败", click(offline, R.id.logon_08_submit));
        assertTrue(offline.findViewById(R.id.logon_08_submit).isEnabled());
        assertTrue(click(questions, R.id.logon_08_submit).startsWith("注册成功!"));
        // Only the unreachable form failed, so the server holds just this one account.
        String id = server.accounts.keySet().iterator().next();

        login = launch(true);
        login.findViewById(R.id.login_00_forgotpassword).performClick();
        Logon_02 forgot = next(login, Logon_02.class);
        // Switches the forgot-password screen to the question route, which asks for the account
        // id.
        forgot.onClick_tologon_07_msg(null);
        type(forgot, R.id.et_04, id);
        forgot.bt_tologon_07_Submit(null);
        Logon_09 answer = next(forgot, Logon_09.class);
        // The questions are read back from the account, and this is the second one.
        assertEquals("您母亲的姓名是？", ((TextView) answer.findViewById(R.id.et_question_01_00)).getText().toString());
        // One wrong answer fails the whole check, even with the new passwords filled in.
        type(answer, R.id.et_question_00_01, "wrong");
        type(answer, R.id.et_01, "new");
        type(answer, R.id.et_02, "new");
        ShadowToast.reset();
        answer.onClick_Submit(null);
        assertEquals("密保问题回答错误", Screen.toast());
        for (int q : new int[]{R.id.et_question_00_01, R.id.et_question_01_01, R.id.et_question_02_01}) type(answer, q, "答" + q);
        ShadowToast.reset();
        answer.onClick_Submit(null);
        assertEquals("修改密码成功！", Screen.toast());
        // After the reset, the login screen is filled with the account id.
        assertEquals(id, ((TextView) next(answer, Logon_00.class).findViewById(R.id.et_00)).getText().toString());
        assertEquals(new EncrypDES().encrypt("new"), server.accounts.get(id).f[1]);
    }

    @Test
    public void resetPasswordByEmailCode() throws Exception {
        String id = account("old", "d@example.com", null);
        Logon_00 login = launch(true);
        login.findViewById(R.id.login_00_forgotpassword).performClick();
        Logon_02 forgot = next(login, Logon_02.class);
        type(forgot, R.id.et_01, "new");
        type(forgot, R.id.et_02, "new");
        // An unregistered email still gets a code but its submit fails, while the registered one
        // succeeds. Each time the code comes from the newest mail log entry.
        for (String email : new String[]{"nobody@example.com", "d@example.com"}) {
            type(forgot, R.id.et_00, email);
            assertEquals("验证码已发送", click(forgot, R.id.bt_00));
            type(forgot, R.id.et_Code, server.mailLog.get(server.mailLog.size() - 1).code);
            ShadowToast.reset();
            forgot.onClick_Submit(null);
            assertEquals(email.startsWith("nobody") ? "找回密码失败,可能存在以下原因!\n1,该邮箱未注册账号\n2,您找回的账号可能存在异常行为被冻结"
                    : "修改密码成功!", Screen.toast());
        }
        // The login screen is filled with the email that was used, not with an id.
        assertEquals("d@example.com", ((TextView) next(forgot, Logon_00.class).findViewById(R.id.et_00)).getText().toString());
        assertEquals(new EncrypDES().encrypt("new"), server.accounts.get(id).f[1]);
    }

    @Test
    public void statementsAgreeOrLeaveAndDownloadPageOpensBrowser() {
        Logon_00 login = launch(true);
        android.view.ViewGroup links = login.findViewById(R.id.ty_message);
        // Both statement links must be laid out with a width before they are tapped.
        assertTrue(links.getChildAt(1).getWidth() > 0 && links.getChildAt(2).getWidth() > 0);
        links.getChildAt(1).performClick();
        Logon_03 privacy = next(login, Logon_03.class);
        assertTrue(((TextView) privacy.findViewById(R.id.Content)).getText().length() > 100);
        // Agreeing and refusing both close the statement screen.
        privacy.onClick_agree(null);
        assertTrue(privacy.isFinishing());
        links.getChildAt(2).performClick();
        Logon_05 agreement = next(login, Logon_05.class);
        agreement.onClick_Unagree(null);
        assertTrue(agreement.isFinishing());

        login.findViewById(R.id.login_00_download).performClick();
        Logon_06 download = next(login, Logon_06.class);
        download.findViewById(R.id.VersionNumber_now00).performClick();
        // The download page opens the browser with a view intent on the apk address.
        Intent browser = shadowOf(download).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.apk-download.example/gxcw.apk", browser.getDataString());
    }

    @Test
    public void updateDownloadsInFivePartsAndInstallsThroughFileProvider() throws Exception {
        // 10007 bytes don't split evenly into five parts, so the uneven last part is tested; the
        // i*31 pattern makes misplaced parts show up as mismatches.
        byte[] apk = new byte[10007];
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i * 31);
        server.publishVersion(true, "2.0", 5, "新版本", apk);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // As on a device, the public download folder lies inside external storage.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        // Storage writes and package installs are allowed so the update can run through to the
        // install step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        Logon_04 update = next(launch(true), Logon_04.class);
        update.findViewById(R.id.bt_Download_Agree).performClick();
        // The install intent is the sign that the download finished, so the test polls until it
        // appears.
        Screen.waitFor(() -> shadowOf(update).peekNextStartedActivity() != null);
        assertEquals("安装", ShadowToast.getTextOfLatestToast());
        // Progress reads 100%, and the button is shown again with its update label.
        assertEquals("100%", ((TextView) update.findViewById(R.id.tv_DownloadThread)).getText().toString());
        assertTrue(update.findViewById(R.id.bt_Download_Agree).isShown());
        assertEquals("更新", ((TextView) update.findViewById(R.id.bt_Download_Agree)).getText().toString());
        Intent install = shadowOf(update).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri uri = install.getData();
        // The apk reaches the installer through the app's FileProvider authority, not through a
        // plain file path.
        assertEquals("com.lantaza.gxcw.FileProvider", uri.getAuthority());
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "gxcw/update/gxcw.apk");
        assertTrue(uri.getPath().endsWith("/gxcw/update/gxcw.apk"));
        // The saved file must match the published bytes exactly, which proves the parts were
        // written in order.
        assertTrue(Arrays.equals(apk, Files.readAllBytes(saved.toPath())));
    }

    @Test
    public void membershipScreenShowsPlansAndSendsApplication() throws Exception {
        String id = account("secret", "e@example.com", null);
        Logon_11 membership = next(login(id, "secret"), Logon_11.class);
        // The plans arrive from the server after the screen opens, so the test waits for the first
        // plan's title.
        Screen.waitFor(() -> ((TextView) membership.findViewById(R.id.logon_11_vip1_00)).getText().toString().equals("年度会员"));
        assertEquals(android.view.View.VISIBLE, membership.findViewById(R.id.logon_11_vip1_pro).getVisibility());
        // Submitting with no plan chosen asks for a choice, and after that at least one contact is
        // required.
        assertEquals("请选择", click(membership, R.id.logon_11_vip_submit));
        membership.findViewById(R.id.logon_11_vip1_main).performClick();
        assertEquals("联系方式不能全部为空", click(membership, R.id.logon_11_vip_submit));
        type(membership, R.id.logon_11_ContactInfo_03, "13800000000");
        assertEquals("您提交的申请我们已收到了,我们会尽快联系您！", click(membership, R.id.logon_11_vip_submit));
        // The feedback carries the chosen plan key and its fields joined by underscores, then the
        // contact and the account.
        assertTrue(server.feedback.get(0).contains("选择了:vip1，年度会员_198_360_"));
        assertTrue(server.feedback.get(0).contains("手机号:13800000000，用户账号:" + id));
    }

    @Test
    public void helpRequestFromLoginScreen() {
        Logon_00 login = launch(true);
        // The id typed on the login screen is carried into the help request even though no one is
        // logged in.
        type(login, R.id.et_00, "10009");
        login.findViewById(R.id.login_00_help).performClick();
        main_03_05 help = next(login, main_03_05.class);
        // Help needs a contact first, then a description of the problem.
        assertEquals("联系方式不能全部为空", click(help, R.id.main_03_05_SentFeed));
        type(help, R.id.main_03_05_01, "wx123");
        assertEquals("请输入遇到的问题", click(help, R.id.main_03_05_SentFeed));
        type(help, R.id.main_03_05_04, "登录不上");
        assertEquals("您的提交我们已收到了,我们会尽快联系您！", click(help, R.id.main_03_05_SentFeed));
        // Contact fields left empty still appear, with no value.
        assertTrue(server.feedback.get(0).contains(":登录帮助，内容:登录不上，称呼:，微信号:wx123"));
        assertTrue(server.feedback.get(0).contains("用户账号:10009"));
    }
}
