/*
 * Drives the profile screens under Robolectric through AppDriver, which supplies the device, signs
 * accounts in, launches activities and runs the looper until a condition holds. The helpers find,
 * show and answer the ProfileDialogFragment popup by its fragment tag. Each test walks one flow
 * and then checks what Instant9Account, GlobalVar and the visible texts hold afterwards. The tests
 * share static state such as the account, the language, the first-edit marks and the default
 * Locale. For that reason setUp gets a device from AppDriver before every test, and the history
 * test restores the Locale and stops its own server in a finally block.
 */
package com.elvalia.cmall.app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elvalia.cmall.AppDriver;
import com.elvalia.cmall.MainActivity;
import com.elvalia.cmall.R;
import com.elvalia.cmall.app.login.LoginActivity;
import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.Account;
import com.elvalia.cmall.common.model.Instant9Account;
import com.elvalia.cmall.common.model.Payment;
import com.elvalia.cmall.common.model.Promotion;
import com.elvalia.cmall.common.service.web.UseInstantService;
import com.elvalia.cmall.util.GetLanguage;
import com.elvalia.cmall.util.Util;
import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Jobs 5, 16 and 17 on the real screens against the stand-in: the complete-profile popup, the
 * Profile tab with its history and log out, and the language settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class ProfileTest {
    /**
     * Every tag under which the main screen can add the popup. popup() probes them in this order
     * and returns the first one that is showing, so a tag left out of this list would make its
     * popup invisible to the tests.
     */
    private static final String[] TAGS = {"EDIT_EMAIL", "EDIT_TEL", "EDIT_BIRTHDAY", "EDIT_GENDER", "EDIT_NATION"};
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts from the device AppDriver sets up rather
        // than from the previous test's screens and sign-in.
        app = AppDriver.device();
    }

    /** The profile popup that the main screen shows, or null. */
    private static ProfileDialogFragment popup(Activity main) {
        // Idling first lets the main screen's pending work run and its popup attach before the
        // fragment manager is searched. A null return means no popup is showing, which the tests
        // use to prove that every field has been answered.
        AppDriver.idle(100);
        for (String tag : TAGS) {
            ProfileDialogFragment popup = (ProfileDialogFragment) main.getFragmentManager().findFragmentByTag(tag);
            // A fragment still held under a tag whose dialog is no longer showing is passed over,
            // so a popup that has been dismissed does not count.
            if (popup != null && popup.getDialog().isShowing()) {
                return popup;
            }
        }
        return null;
    }

    /** Opens the main screen again and returns its popup. */
    private static ProfileDialogFragment reopen(Activity main) throws Exception {
        // Launching a new MainActivity makes the main screen decide again which field to ask. Each
        // call therefore yields the next popup after the last one was answered, or null when
        // nothing is left.
        return popup(AppDriver.launch(new Intent(main, MainActivity.class)));
    }

    /** Clicks the popup's OK (after typing text when given) and tells whether it closed. */
    private static boolean ok(DialogFragment popup, String text) {
        // A null text clicks OK as the popup stands, which the spinner popups use. Typed text
        // always goes into et_email, because the phone popup uses that same field.
        if (text != null) {
            ((EditText) popup.getDialog().findViewById(R.id.et_email)).setText(text);
        }
        popup.getDialog().findViewById(R.id.btn_ok).performClick();
        // Returns false while the popup stays added, which is how the tests detect a refused
        // answer such as a blank email.
        return AppDriver.runUntil(() -> !popup.isAdded());
    }

    /** Shows the popup for a field as the main screen does, before anything has been answered. */
    private static ProfileDialogFragment show(Activity main, String tag) {
        ProfileDialogFragment popup = new ProfileDialogFragment();
        popup.show(main.getFragmentManager(), tag);
        // Running the pending transaction makes show() take effect now, so the dialog and its
        // views exist as soon as this method returns instead of after the next looper pass.
        main.getFragmentManager().executePendingTransactions();
        return popup;
    }

    private static Spinner spinner(DialogFragment popup) {
        return (Spinner) popup.getDialog().findViewById(R.id.spinner);
    }

    @Test
    public void aNewAccountIsAskedForItsMissingFieldsAndKeepsWhatItSaves() throws Exception {
        // A fresh account is asked for its phone first, as the tag and title show. OK with spaces
        // around the number closes the popup, and the reload at the end of the test finds the
        // number trimmed.
        Activity main = AppDriver.signIn("newcomer@example.com");
        ProfileDialogFragment phone = popup(main);
        assertEquals("EDIT_TEL", phone.getTag());
        assertEquals("เบอร์โทรศัพท์", ((TextView) phone.getDialog().findViewById(R.id.tv_title)).getText().toString());
        assertTrue(ok(phone, " 0812345678 "));

        ProfileDialogFragment birthday = reopen(main);
        assertEquals("EDIT_BIRTHDAY", birthday.getTag());
        // OK with no date picked saves nothing.
        birthday.getDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals("", Instant9Account.getAccount().getBirthday());
        // Clicking the field opens a DatePickerDialog fragment under the tag "Date Picker Dialog".
        // Its positive button both sets the date and closes the birthday popup, with no separate
        // OK click.
        birthday.getDialog().findViewById(R.id.et_email).performClick();
        AppDriver.idle(100);
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) birthday.getFragmentManager()
                .findFragmentByTag("Date Picker Dialog")).getDialog();
        // DatePicker months count from zero, so updateDate(1990, 4, 7) is the seventh of May,
        // which the account later holds as 07-05-1990.
        picker.updateDate(1990, 4, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppDriver.runUntil(() -> !birthday.isAdded()));

        ProfileDialogFragment gender = reopen(main);
        assertEquals("EDIT_GENDER", gender.getTag());
        // Position 1 of the gender spinner carries this label, and the saved value is the
        // position: the reload at the end finds gender "1".
        assertEquals("หญิง", spinner(gender).getItemAtPosition(1).toString());
        spinner(gender).setSelection(1);
        assertTrue(ok(gender, null));

        ProfileDialogFragment nation = reopen(main);
        assertEquals("EDIT_NATION", nation.getTag());
        // The nation list arrives from the server, so the test waits for all six entries. Choosing
        // position 1, shown as British, saves the code GB rather than the shown name.
        assertTrue(AppDriver.runUntil(() -> spinner(nation).getCount() == 6));
        assertEquals("British", spinner(nation).getItemAtPosition(1));
        spinner(nation).setSelection(1);
        assertTrue(ok(nation, null));
        // With phone, birthday, gender and nation answered, the main screen shows no popup at all.
        assertNull(reopen(main));

        // Sent: the stand-in gives them back when the account signs in again.
        Account account = Instant9Account.getAccount();
        // The four fields are blanked locally, and reloadCredit then refills them from the server,
        // which proves they were sent. Only the nation is polled, because the other three are
        // checked once it has arrived.
        account.setPhone("");
        account.setBirthday("");
        account.setGender("");
        account.setNation("");
        Util.reloadCredit();
        assertTrue(AppDriver.runUntil(() -> account.getNation().equals("GB")));
        assertEquals("0812345678 07-05-1990 1", account.getPhone() + " " + account.getBirthday() + " " + account.getGender());
    }

    @Test
    public void anAccountThatUsedAnInstantSeesItInItsHistoryAndLogsOut() throws Exception {
        Activity main = AppDriver.signIn("history@example.com");
        // Skip closes the first popup so that the Profile tab can be reached.
        popup(main).getDialog().findViewById(R.id.tv_skip).performClick();
        boolean[] used = {false};
        // Uses instant i2 at branch b21 for cash directly through the service, so the account has
        // one used entry in its history. The listener keeps only the success flag.
        new UseInstantService().start(Instant9Account.getAccount().getFbId(), "i2", "b21", true, 0, 0, "",
                Payment.Type.CASH, (isSuccess, message, refConfirmUse, barcode) -> used[0] = isSuccess);
        assertTrue(AppDriver.runUntil(() -> used[0]));
        Util.reloadCredit(); // as the summary screen does after a use
        // Credit 2 after the reload shows the use has reached the server before the Profile tab
        // reads the history.
        assertTrue(AppDriver.runUntil(() -> Instant9Account.getAccount().getCredit() == 2));

        main.findViewById(R.id.profile).performClick();
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(main).contains("A free drink")));
        List<String> texts = AppDriver.texts(main);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("ออกจากระบบ", "เครดิตคงเหลือ", "2", "history@example.com",
                "ID : " + Instant9Account.getAccount().getIn9Id(), "ประวัติการใช้สิทธิ์", "Noodle Corner")));
        // Two entries after the instant's name comes its used date, as name, shop, date. The date
        // must match a form like "Jan 3 2020 9:00AM": a three-letter month, day, year and a
        // 12-hour time.
        assertTrue(texts.get(texts.indexOf("A free drink") + 2).matches("[A-Z][a-z]{2} \\d+ \\d{4} \\d+:\\d\\d[AP]M"));

        // fr_right logs out. The main screen finishes, the account email becomes null and
        // GlobalVar reports no login.
        main.findViewById(R.id.fr_right).performClick();
        assertTrue(main.isFinishing());
        assertNull(Instant9Account.getAccount().getEmail());
        assertFalse(GlobalVar.isLoggedIn());
        // The intent started by the log out is launched by hand, and following it must land on
        // LoginActivity.
        AppDriver.launch(AppDriver.nextStarted());
        assertTrue(AppDriver.follow() instanceof LoginActivity);

        // Logged in again as another account, it can save its profile.
        ProfileDialogFragment phone = popup(AppDriver.signIn("again@example.com"));
        assertTrue(ok(phone, "0899999999"));
        // The saved email is the new account's, so logging out left none of the old account's
        // state in the way of saving.
        assertEquals("again@example.com", Instant9Account.getAccount().getEmail());
    }

    @Test
    public void switchingToThaiRetitlesTheSettings() throws Exception {
        // The test starts in English so that switching to Thai has something to change. "credits
        // left" on the Profile tab confirms the English texts are in use.
        GlobalVar.setLanguage("EN");
        Activity main = AppDriver.signIn("settings@example.com");
        popup(main).getDialog().findViewById(R.id.tv_skip).performClick();
        main.findViewById(R.id.profile).performClick();
        AppDriver.idle(100);
        assertTrue(AppDriver.texts(main).contains("credits left"));
        main.findViewById(R.id.fr_left).performClick();
        // The intent from fr_left is kept so that the settings result can be delivered back to the
        // main screen under the same intent.
        Intent intent = AppDriver.nextStarted();
        Activity settings = AppDriver.launch(intent);
        TextView title = (TextView) settings.findViewById(R.id.tv_title);
        assertEquals("Settings", title.getText().toString());
        // The button of the current language is disabled, so only the other language can be
        // chosen.
        assertFalse(settings.findViewById(R.id.btn_en).isEnabled());

        settings.findViewById(R.id.btn_thai).performClick();
        // The title changes only after the Thai texts arrive, hence the polling. Afterwards the
        // enabled states swap.
        assertTrue(AppDriver.runUntil(() -> title.getText().toString().equals("ตั้งค่า")));
        assertEquals(Arrays.asList("ตั้งค่า", "ภาษา", "EN", "TH"), AppDriver.texts(settings));
        assertEquals("TH", GlobalVar.getLanguage());
        assertTrue(settings.findViewById(R.id.btn_en).isEnabled());
        assertFalse(settings.findViewById(R.id.btn_thai).isEnabled());

        // Back sets RESULT_OK. Handing that result to the main screen by hand makes the main
        // screen show Thai labels again.
        settings.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(AppDriver.runUntil(() -> AppDriver.texts(main).contains("ออกจากระบบ")));

        // Left before the English texts come, the settings screen still caches them.
        ActivityController<AccountSettingActivity> left = Robolectric.buildActivity(AccountSettingActivity.class, intent).setup();
        left.get().findViewById(R.id.btn_en).performClick();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        assertTrue(AppDriver.runUntil(() -> GetLanguage.getLang().getSettingPage().getHeader_txt().equals("Settings")));
    }

    @Test
    public void nationOkWaitsForTheListAndGenderOkWorksWithoutLabels() throws Exception {
        Activity main = AppDriver.signIn("early@example.com");
        popup(main).getDialog().findViewById(R.id.tv_skip).performClick();
        // OK before the nations have come sends nothing.
        ProfileDialogFragment nation = show(main, "EDIT_NATION");
        nation.getDialog().findViewById(R.id.btn_ok).performClick();
        // The list then fills to six entries, yet the nation stays empty, so the early OK was
        // dropped rather than queued.
        assertTrue(AppDriver.runUntil(() -> spinner(nation).getCount() == 6));
        assertEquals("", Instant9Account.getAccount().getNation());
        // Skip closes this popup before the gender popup is shown on the same screen.
        nation.getDialog().findViewById(R.id.tv_skip).performClick();

        // With no gender labels the default ones are offered, and OK saves the first.
        GetLanguage.getLang().getSignupPage().setGender_txtbox("");
        assertTrue(ok(show(main, "EDIT_GENDER"), null));
        // Gender "0" is the position of the first default label, the one selected when OK is
        // clicked untouched.
        assertEquals("0", Instant9Account.getAccount().getGender());
    }

    @Test
    public void thePopupAsksTheFirstMissingOrUnsavedFieldInOrder() throws Exception {
        Activity main = AppDriver.signIn("order@example.com");
        Account account = Instant9Account.getAccount();
        // All four fields are filled in, the nation with spaces and in lower case, yet the popup
        // still opens for the phone.
        account.setPhone("0811111111");
        account.setBirthday("01-01-1990");
        account.setGender("0");
        account.setNation(" jp ");
        // A field that is there is still asked until the popup has saved it once.
        assertEquals("EDIT_TEL", reopen(main).getTag());
        // Marking phone and birthday as saved lets the order move on. Blanking the email then
        // shows that a missing email is asked before gender.
        GlobalVar.setFirstEditProfile("EDIT_TEL");
        GlobalVar.setFirstEditProfile("EDIT_BIRTHDAY");
        account.setEmail("");
        ProfileDialogFragment email = reopen(main);
        assertEquals("EDIT_EMAIL", email.getTag());
        // Spaces alone count as empty, so OK is refused and the popup stays open. A real address
        // is trimmed before it is saved.
        assertFalse(ok(email, "  "));
        assertTrue(ok(email, " order2@example.com"));
        assertEquals("order2@example.com", account.getEmail());

        ProfileDialogFragment gender = reopen(main);
        assertEquals("EDIT_GENDER", gender.getTag());
        // The GlobalVar calls above set only the per-tag marks. The no-argument check stays false
        // until an OK in the popup saves a field, and that save turns both checks true.
        assertFalse(GlobalVar.isFirstEditProfile());
        assertTrue(ok(gender, null));
        assertTrue(GlobalVar.isFirstEditProfile() && GlobalVar.isFirstEditProfile("EDIT_GENDER"));

        // The account's nation is preselected; four skips hide the skip.
        for (int skips = 0; skips < 4; skips++) {
            ProfileDialogFragment nation = reopen(main);
            assertTrue(AppDriver.runUntil(() -> spinner(nation).getCount() == 6));
            // The account's " jp " selects Japanese in the loaded list despite its spaces and
            // lower case.
            assertEquals("Japanese", spinner(nation).getSelectedItem());
            nation.getDialog().findViewById(R.id.tv_skip).performClick();
        }
        Dialog nation = reopen(main).getDialog();
        // The fifth nation popup, after four skips, has tv_skip GONE, so the field must now be
        // answered.
        assertEquals(View.GONE, nation.findViewById(R.id.tv_skip).getVisibility());
        // Marking the nation as saved leaves nothing more to ask.
        GlobalVar.setFirstEditProfile("EDIT_NATION");
        assertNull(reopen(main));
    }

    @Test
    public void theHistoryMergesTheThreeListsNewestFirst() throws Exception {
        // The stand-in keeps only used instants, dated to the minute, so this test serves its own
        // getList.php. Used dates by type: instants (two not used yet), vouchers, coupons.
        String[] used = {null, "|Jan 3 2020 9:00AM||Jan 5 2020 9:00AM", "Jan 4 2020 9:00AM", "Jan 3 2020 10:00PM"};
        // Picks the used dates for the single-digit type in the query and emits one entry per
        // piece split on "|". Each entry is named by its type number, and its used, start and
        // expiry dates are all that piece. For type 1, "|Jan 3 2020 9:00AM||Jan 5 2020 9:00AM"
        // splits into four pieces, two of them empty, so that list has four entries.
        HttpServer server = AppDriver.serve("getList.php", query -> {
            int type = Integer.parseInt(query.replaceAll(".*type=(\\d).*", "$1"));
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><xml>");
            for (String date : used[type].split("\\|")) {
                xml.append("<data><data_name>").append(type).append("</data_name><shop_name>Shop</shop_name><data_used>")
                        .append(date).append("</data_used><data_date>").append(date).append("</data_date><data_expired>")
                        .append(date).append("</data_expired></data>");
            }
            return xml.append("</xml>").toString();
        });
        // A Thai device: the server's English dates still order the list.
        Locale device = Locale.getDefault();
        Locale.setDefault(new Locale("th", "TH"));
        try {
            Activity main = AppDriver.signIn("merge@example.com");
            popup(main).getDialog().findViewById(R.id.tv_skip).performClick();
            // The property is set only after sign-in, so signing in still uses the usual server
            // and only the later history requests come here.
            System.setProperty("cmall.server", "http://127.0.0.1:" + server.getAddress().getPort());
            main.findViewById(R.id.profile).performClick();
            assertTrue(AppDriver.runUntil(() -> AppDriver.texts(main).contains("Jan 3 2020 9:00AM")));
            List<String> texts = AppDriver.texts(main);
            // Newest first across the three lists: Jan 5 9:00AM, Jan 4 9:00AM, Jan 3 10:00PM, Jan
            // 3 9:00AM. The 10:00PM entry before the 9:00AM one on the same day shows that AM and
            // PM are read. The sublist runs from the first "1" up to the first "Place".
            assertEquals(Arrays.asList("1", "Shop", "Jan 5 2020 9:00AM", "2", "Shop", "Jan 4 2020 9:00AM", "3", "Shop",
                    "Jan 3 2020 10:00PM", "1", "Shop", "Jan 3 2020 9:00AM"), texts.subList(texts.indexOf("1"), texts.indexOf("Place")));
            ListView history = main.findViewById(R.id.list_view);
            // Six rows: the four dated entries plus the two type-1 entries with empty dates, which
            // sit last with a null used date.
            assertEquals(6, history.getCount());
            assertTrue(((Promotion) history.getItemAtPosition(4)).getUsedDate() == null
                    && ((Promotion) history.getItemAtPosition(5)).getUsedDate() == null);
        } finally {
            // The default Locale is restored even when an assertion fails, so later tests do not
            // run on a Thai locale.
            Locale.setDefault(device);
            server.stop(0);
        }
    }
}
