/*
 * Follows a doctor from non-member to member on the invitation screen, then through copying the
 * invite code, binding a superior's code and sharing. The first pass uses a non-member: the code
 * is masked, the copy tap leads through a notice to the membership sheet, and the sheet's order
 * intent drives PayActivity until the replacement server records payment. signIn is then called
 * again so the second screen sees the paid account. Binding goes through the code field's Done
 * action and an AlertDialog confirm; the server refuses the user's own code and stores another.
 */
package com.jalvimex.doctor.activity;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvimex.doctor.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import doctor.server.DoctorServer;
import testing.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.signIn;

public class InvitationTest extends ServerTest {

    @Test
    public void aPaidMembershipBringsTheCodeToShowAndCopyASuperiorsCodeIsBoundAndTheInviteShared() throws Exception {
        signIn(this);
        // Before paying, the user is not a member, so the code shows as "***" and copying opens
        // the notice instead of copying.
        InvitationActivity nonMember = Robolectric.setupActivity(InvitationActivity.class);
        assertEquals("***", ((TextView) nonMember.findViewById(R.id.tv_invite_code)).getText().toString());
        nonMember.findViewById(R.id.tv_invite_code_copy).performClick();
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("尊敬的用户！您当前不是会员，不享受邀请权限", ((TextView) popup.findViewById(R.id.tvContent)).getText().toString());
        popup.findViewById(R.id.tvSure).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        await(() -> "普通会员".equals(((TextView) sheet.findViewById(R.id.id_text_vip_title)).getText().toString()));
        sheet.findViewById(R.id.textView13).performClick();
        Intent order = shadowOf(nonMember).getNextStartedActivity();
        // The basic membership is priced 99.0 and is passed to the payment screen as a string
        // extra.
        assertEquals("99.0", order.getStringExtra("price"));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, order).setup().get();
        await(() -> pay.orderNo != null);
        assertTrue(DoctorServer.paid());

        // Signing in again reloads the account after payment, so the new screen sees a member and
        // shows the real code.
        signIn(this);
        InvitationActivity screen = Robolectric.setupActivity(InvitationActivity.class);
        assertEquals("YS1001", ((TextView) screen.findViewById(R.id.tv_invite_code)).getText().toString());
        screen.findViewById(R.id.tv_invite_code_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("YS1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        EditText superior = screen.findViewById(R.id.tv_code);
        superior.setText("YS1001");
        superior.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Pressing Done asks for confirmation; the positive button sends the bind request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> "不能绑定自己的邀请码".equals(ShadowToast.getTextOfLatestToast()));
        // The refused bind leaves the typed code in the field.
        assertEquals("YS1001", superior.getText().toString());

        superior.setText("YS2002");
        superior.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> superior.getText().toString().startsWith("上级编号："));
        assertEquals("上级编号：YS2002", superior.getText().toString());
        // After a bind the field shows "上级编号：" plus the code, and the server stores the superior's
        // numeric id, 2002.
        assertEquals("2002", DoctorServer.acc().getString("superiorId"));

        screen.findViewById(R.id.tv_invite_friend).performClick();
        // The invite opens a share dialog, and the WeChat icon is tapped to share it.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_wchart).performClick();
    }
}
