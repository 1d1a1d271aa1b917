/*
 * Drives MagazineActivity under Robolectric after a real English login, covering the two-magazine
 * grid, the download button, the social and site links, search, the location rule and the
 * saved-PDF history. Every test begins from openMagazines, which keeps the activity and its grid
 * in fields. Downloads are finished by hand. lastRequest takes the newest request queued on the
 * shadow DownloadManager, and complete writes the file and delivers ACTION_DOWNLOAD_COMPLETE to
 * the registered receivers. opened checks that an intent targets PDFViewActivity and returns its
 * PDFPath extra. history parses the JSON that GlobalVar keeps of finished downloads.
 */
package com.elvalia.cmall.app.magazine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;

import com.elvalia.cmall.AppDriver;
import com.elvalia.cmall.R;
import com.elvalia.cmall.app.ads.WebviewActivity;
import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.LocationPoint;
import com.elvalia.cmall.common.model.Magazine;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;

/**
 * Job 15 against the stand-in (texts in English): m2 "Bangkok Eats, June" then m1 "Bangkok Eats,
 * May". Robolectric has no download transfer and can't open a PdfRenderer, so the tests play the
 * DownloadManager's part and stop at the intent that starts PDFViewActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MagazineTest {
    /**
     * The activity under test; lastRequest and complete also read its DownloadManager and
     * application from here.
     */
    private MagazineActivity magazines;
    /**
     * The cover grid; setup waits until it has laid out both magazines as children.
     */
    private GridView grid;

    /** Logs in in English, then opens the magazines as the place list's magazine row does. */
    @Before
    public void openMagazines() throws Exception {
        AppDriver.device();
        Activity login = AppDriver.start();
        login.findViewById(R.id.btn_en).performClick();
        AppDriver.login(login, "mag@example.com");
        Activity main = AppDriver.follow();
        magazines = (MagazineActivity) AppDriver.launch(new Intent(main, MagazineActivity.class));
        grid = magazines.findViewById(R.id.gridMagazine);
        // runUntil reports whether the condition came true, so a timeout fails the setup instead
        // of leaving an empty grid for the tests.
        assertTrue(AppDriver.runUntil(() -> grid.getChildCount() == 2));
    }

    @Test
    public void aDownloadedMagazineOpensAtOnceAndItsLinksOpen() throws Exception {
        // Position 1 is m1. Its page is index 1 of the pager, and it has no video link, so the
        // video icon stays hidden.
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        assertTrue(magazines.findViewById(R.id.image_pager).isShown());
        assertEquals(1, ((ViewPager) magazines.findViewById(R.id.image_pager)).getCurrentItem());
        assertFalse(magazines.findViewById(R.id.ic_magazine_yt).isShown());
        // The PDF is written into the app's external Downloads directory before the button is
        // pressed. The download button then opens it directly and queues no request.
        File pdf = writePdf(new File(magazines.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "m1.pdf"));

        magazines.findViewById(R.id.layout_download).performClick();
        assertEquals(pdf.getPath(), opened(AppDriver.nextStarted()));
        assertEquals(0, shadowOf((DownloadManager) magazines.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        // Opening a magazine is logged as a request to logMag with magid=m1. The log is polled
        // because that request runs asynchronously.
        assertTrue(AppDriver.runUntil(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.matches("Request :.*/logMag\\.php\\?fbid=em\\d+&magid=m1&.*"))));

        magazines.findViewById(R.id.ic_magazine_fb).performClick();
        assertEquals("https://social.example/bangkokeats", AppDriver.nextStarted().getDataString());
        magazines.findViewById(R.id.ic_magazine_ig).performClick();
        assertEquals("https://photos.example/bangkokeats", AppDriver.nextStarted().getDataString());
        magazines.findViewById(R.id.ic_magazine_www).performClick();
        // The site link does not go out as a plain VIEW intent. It starts WebviewActivity, so the
        // test launches it and reads the URL its WebView fragment last loaded.
        WebviewActivity site = (WebviewActivity) AppDriver.launch(AppDriver.nextStarted());
        AppDriver.idle(10);
        WebView page = (WebView) site.getSupportFragmentManager().findFragmentById(R.id.content).getView();
        assertEquals("https://magazine.example/bangkok-eats", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aNewMagazineIsDownloadedThenRecordedAndOpened() throws Exception {
        // Position 0 is m2, which is not on disk yet, so the button queues a DownloadManager
        // request for its PDF and shows a progress dialog.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        magazines.findViewById(R.id.layout_download).performClick();
        DownloadManager.Request request = lastRequest();
        assertEquals("https://www.magazine-host.example/magazines/m2.pdf", shadowOf(request).getUri().toString());
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        // Nothing enters the history until the download completes.
        assertEquals("", GlobalVar.getPDFHistory());

        // A successful completion writes the file, closes the dialog, starts PDFViewActivity on
        // the destination path and records m2 as the first history entry.
        assertEquals(complete(request, DownloadManager.STATUS_SUCCESSFUL).getPath(), opened(AppDriver.nextStarted()));
        assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());
        assertEquals("m2", history().getMagaList().get(0).getId());
    }

    /** The PDF history: Tools appends each successful download, MagazineHistoryActivity lists, reopens and deletes. */
    @Test
    public void historyIsKeptByToolsAndReadByTheHistoryScreen() throws Exception {
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        magazines.findViewById(R.id.layout_download).performClick();
        // A failed download records nothing and opens no viewer.
        complete(lastRequest(), DownloadManager.STATUS_FAILED);
        assertEquals("", GlobalVar.getPDFHistory());
        assertNull(AppDriver.nextStarted());
        magazines.historyClicked(null);
        // With an empty history, the history screen hides its grid.
        assertEquals(View.GONE, AppDriver.launch(AppDriver.nextStarted()).findViewById(R.id.gridMagazine).getVisibility());

        // The pager still shows m2, so this press queues m2 again.
        magazines.findViewById(R.id.layout_download).performClick();
        complete(lastRequest(), DownloadManager.STATUS_SUCCESSFUL);
        ((ViewPager) magazines.findViewById(R.id.image_pager)).setCurrentItem(1);
        magazines.findViewById(R.id.layout_download).performClick();
        complete(lastRequest(), DownloadManager.STATUS_SUCCESSFUL);
        assertEquals(2, history().getMagaList().size());
        assertEquals("m1", history().getMagaList().get(1).getId());

        magazines.historyClicked(null);
        Activity historyScreen = AppDriver.launch(AppDriver.nextStarted());
        GridView saved = historyScreen.findViewById(R.id.gridMagazine);
        AppDriver.idle(10);
        assertEquals(2, saved.getChildCount());
        // Tapping the saved m1 reopens its file in the Downloads directory.
        saved.performItemClick(saved.getChildAt(1), 1, 0);
        File m1 = new File(opened(AppDriver.nextStarted()));
        assertTrue(m1.getPath().endsWith("/m1.pdf"));

        // A long press on m2 raises a dialog whose negative button deletes it. That removes the
        // grid cell and the history entry and deletes m2.pdf, while m1.pdf stays.
        saved.getOnItemLongClickListener().onItemLongClick(saved, saved.getChildAt(0), 0, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.idle(10);
        assertEquals(1, saved.getCount());
        assertEquals("m1", history().getMagaList().get(0).getId());
        assertFalse(new File(m1.getParentFile(), "m2.pdf").exists());
        assertTrue(m1.exists());
    }

    @Test
    public void searchFiltersByTitleOrDetailAndATapShowsThatMagazine() {
        // Matching ignores case and looks at title or detail. "SPAS" and "june" each match one
        // magazine, "bangkok" matches both and "opera" matches none.
        EditText search = magazines.findViewById(R.id.etSearch);
        search.setText("SPAS");
        assertEquals(1, grid.getCount());
        search.setText("june");
        assertEquals(1, grid.getCount());
        search.setText("bangkok");
        assertEquals(2, grid.getCount());
        search.setText("opera");
        assertEquals(0, grid.getCount());
        // After filtering to "may" only m1 is shown at position 0. Tapping it moves the pager to
        // m1's page 1, so the tap is mapped through the filtered list.
        search.setText("may");
        AppDriver.idle(10);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(1, ((ViewPager) magazines.findViewById(R.id.image_pager)).getCurrentItem());
    }

    @Test
    public void farFromTheMagazinesThePagerHasNoneToDownload() throws Exception {
        // With the device located this far from the magazines, the pager built for a new activity
        // gets no pages.
        GlobalVar.setLocation(new LocationPoint(18.7883, 98.9853));
        MagazineActivity far = (MagazineActivity) AppDriver.launch(new Intent(magazines, MagazineActivity.class));
        ViewPager pager = far.findViewById(R.id.image_pager);
        assertTrue(AppDriver.runUntil(() -> pager.getAdapter() != null));
        assertEquals(0, pager.getAdapter().getCount());
        // With nothing to show, the download button neither starts the viewer nor queues a
        // request.
        far.switchClicked(null);
        far.findViewById(R.id.layout_download).performClick();
        assertNull(AppDriver.nextStarted());
        assertEquals(0, shadowOf((DownloadManager) far.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    /** A magazine's page fragment, created again by Android with its activity, still shows and logs its magazine. */
    @Test
    public void aMagazinePageCreatedAgainKeepsItsMagazine() {
        // The model carries only an id and an image path. After recreate, Android builds a new
        // fragment instance, and tapping its image still logs m1, so the magazine survives the
        // recreation.
        Magazine.MagazineList m1 = new Magazine.MagazineList();
        m1.setId("m1");
        m1.setImage1("magazines/m1.png");
        ActivityController<MagazineActivity> host = Robolectric.buildActivity(MagazineActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SlideMagazineFragment(m1)).commitNow();
        host.recreate();
        host.get().getSupportFragmentManager().findFragmentById(android.R.id.content).getView().findViewById(R.id.image).performClick();
        assertTrue(AppDriver.runUntil(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.matches("Request :.*/logMag\\.php\\?fbid=em\\d+&magid=m1&.*"))));
    }

    private DownloadManager.Request lastRequest() {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) magazines.getSystemService(Context.DOWNLOAD_SERVICE));
        // The last index is count minus one, the request queued most recently.
        return downloads.getRequest(downloads.getRequestCount() - 1);
    }

    /**
     * Ends the download with the status, writing the file on success, and sends
     * ACTION_DOWNLOAD_COMPLETE. Android hands a
     * receiver the context that registered it, the activity here; Robolectric would hand it the
     * base context, so the receivers get it directly. Returns the destination file.
     */
    private File complete(DownloadManager.Request request, int status) throws IOException {
        // The destination is the path the app set on the request, so the file lands where the app
        // later looks for it.
        File file = new File(shadowOf(request).getDestination().getPath());
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            writePdf(file);
        }
        // The status is set before the broadcast so that a receiver querying the download sees the
        // final state.
        shadowOf(request).setStatus(status);
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, shadowOf(request).getId());
        // Receivers come from the application's registrations matching this intent, and each is
        // called with the activity as its context.
        for (BroadcastReceiver receiver : shadowOf(magazines.getApplication()).getReceiversForIntent(done)) {
            receiver.onReceive(magazines, done);
        }
        return file;
    }

    private static String opened(Intent intent) {
        // Fails unless the intent starts PDFViewActivity, then returns the path the viewer would
        // open.
        assertEquals(PDFViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("PDFPath");
    }

    private static Magazine history() {
        return new Gson().fromJson(GlobalVar.getPDFHistory(), Magazine.class);
    }

    /** Writes a one-page PDF 1.4 file with its cross-reference table. */
    private static File writePdf(File file) throws IOException {
        // Three objects: the catalog, the page tree, and a single page 200 by 300 units.
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 300] >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder("xref\n0 4\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            // Each cross-reference entry is the object's byte offset, zero-padded to ten digits
            // and taken before the object is appended. Character counts equal byte counts because
            // the text is ASCII.
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        // startxref points where the table begins, right after the last object, e.g. 9 header
        // bytes plus the three objects.
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 4 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(pdf.toString().getBytes("US-ASCII"));
        }
        return file;
    }
}
