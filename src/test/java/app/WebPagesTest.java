/*
 * Robolectric tests for screens that show web content in a WebFragment. They open dashboard tiles
 * and links, call the page's WebViewClient callbacks by hand, and check the loaded URL, the
 * loading view, the scroll offset kept across recreation, and the intents or error toasts that
 * tel, mailto, http and amv links produce. Each test first calls dashboard(), which fills the
 * shared controller and activity fields that the other helpers read, so it must come before them.
 * The LoadedWebView shadow gives every WebView a content height, so a scroll offset has room to
 * stick.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import app.claim.ClaimsFragment;
import app.claim.DocumentsFragment;
import app.claim.ProfileFragment;
import app.claim.WebFragment;
import widgetlabs.amv.service.R;

/** J24 web pages and their links, J25 young and home. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebPagesTest.LoadedWebView.class)
public class WebPagesTest {

    /**
     * Kept so that a test can recreate the activity. After recreate, activity must be read from it
     * again.
     */
    private ActivityController<DashboardActivity> controller;
    private DashboardActivity activity;

    private DashboardActivity dashboard() {
        controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        activity = controller.get();
        // Waits until the dashboard has put a fragment into the container, because every later
        // lookup goes through current().
        Screens.waitFor(() -> current() != null);
        return activity;
    }

    /**
     * The fragment now in the activity's container, or null while none has been added.
     */
    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Takes a string resource id and finds the view showing that text. It then climbs to the
     * nearest ancestor with a click listener, since the text view itself is often not the
     * clickable one. The click fails if no view shows the text.
     */
    private void click(int text) {
        View view = Screens.withText(activity.getWindow().getDecorView(), activity.getString(text));
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        Screens.waitFor(() -> true);
    }

    private WebFragment openTile(int tile) {
        click(tile);
        // Waits for the view as well as the fragment, because callers read the page's webView and
        // view right after this returns.
        Screens.waitFor(() -> current() instanceof WebFragment && current().getView() != null);
        return (WebFragment) current();
    }

    private WebViewClient client(WebFragment page) {
        // Robolectric's ShadowWebView records the client the fragment set. This lets the tests
        // call its callbacks directly instead of loading real pages.
        return shadowOf(page.webView).getWebViewClient();
    }

    @Test
    public void tilesOpenTheirPagesWhichShowLoadingAndKeepTheirScrollPosition() {
        dashboard();
        // Each row pairs a tile's title with the URL resource its page must load. The assertion
        // expects the version query appended to that URL.
        int[][] tiles = {{R.string.ttl_imprint, R.string.amv_about_us_url},
                {R.string.ttl_about_us, R.string.amv_promotion_url},
                {R.string.ttl_tipps_in_damage_case, R.string.amv_tips_url}};
        for (int[] tile : tiles) {
            WebFragment page = openTile(tile[0]);
            assertEquals(activity.getString(tile[1]) + "?version=3.1.0", shadowOf(page.webView).getLastLoadedUrl());
            assertEquals(activity.getString(tile[0]), page.requireArguments().getString("title"));
            assertTrue(page.webView.getSettings().getJavaScriptEnabled());
            // Going back before the next tile leaves a single WebFragment to inspect and returns
            // to the dashboard, where the next tile is found.
            activity.onBackPressed();
            Screens.waitFor(() -> !(current() instanceof WebFragment));
        }

        WebFragment page = openTile(R.string.ttl_imprint);
        WebView webView = page.webView;
        ViewGroup root = page.requireView().findViewById(R.id.root);
        // A started page must add a loading view beside the WebView, giving two children in the
        // root. A finished page must remove it again, leaving one.
        client(page).onPageStarted(webView, shadowOf(webView).getLastLoadedUrl(), null);
        assertEquals(2, root.getChildCount());
        client(page).onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        assertEquals(1, root.getChildCount());

        // An offset of 500 fits inside the 2000 px content height the shadow reports. Recreating
        // the activity then rebuilds the fragment, which must bring the offset back.
        webView.scrollTo(0, 500);
        controller.recreate();
        activity = controller.get();
        Screens.waitFor(() -> current() instanceof WebFragment && current().getView() != null);
        WebFragment again = (WebFragment) current();
        // The test reports the rebuilt page as finished and advances the main looper by 150 ms
        // before reading the scroll. This way a restore made after loading, even a delayed one, is
        // already in place.
        client(again).onPageFinished(again.webView, shadowOf(again.webView).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(500, again.webView.getScrollY());
    }

    /** A loaded page 2000 px high (Robolectric's WebView has no content). */
    @Implements(WebView.class)
    public static class LoadedWebView extends ShadowWebView {
        @Implementation
        protected int getContentHeight() {
            return 2000;
        }
    }

    @Test
    public void easyTicketOpensItsPage() {
        dashboard();
        click(R.string.ttl_report_damage);
        Screens.waitFor(() -> current() instanceof ClaimsFragment && current().getView() != null);
        // Waits until the claims view shows the label, because click would find no view to click
        // before then.
        Screens.waitFor(() -> Screens.withText(current().requireView(), activity.getString(R.string.lbl_request_easy_ticket)) != null);
        click(R.string.lbl_request_easy_ticket);
        Screens.waitFor(() -> current() instanceof WebFragment && current().getView() != null);
        WebFragment page = (WebFragment) current();
        assertEquals(activity.getString(R.string.easy_url) + "?version=3.1.0", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void linksInPagesOpenTheDialerMailAppScreensAndBrowser() {
        dashboard();
        WebFragment page = openTile(R.string.ttl_imprint);
        WebView webView = page.webView;

        // True means the client handled the link itself instead of letting the WebView load it.
        // Each case then takes the intent the activity started.
        assertTrue(client(page).shouldOverrideUrlLoading(webView, "tel:0401234"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:0401234"), dial.getData());

        assertTrue(client(page).shouldOverrideUrlLoading(webView, "mailto:info@example.com"));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The address travels as the first entry of the EXTRA_EMAIL string array.
        assertEquals("info@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        assertTrue(client(page).shouldOverrideUrlLoading(webView, "http://127.0.0.1:8080/web/other"));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("http://127.0.0.1:8080/web/other"), view.getData());
        // Handing an http link to another app adds no loading view, so the root still holds only
        // the WebView.
        assertEquals(1, root(page).getChildCount());

        // Links with the amv scheme stay in the app: amv:terms must open a new WebFragment on the
        // amv_about_us_url page with a terms anchor.
        assertTrue(client(page).shouldOverrideUrlLoading(webView, "amv:terms"));
        // The current() != page check makes sure the test waits for the new terms page, not the
        // imprint page that is still showing.
        Screens.waitFor(() -> current() != page && current() instanceof WebFragment && current().getView() != null);
        WebFragment terms = (WebFragment) current();
        assertEquals(activity.getString(R.string.amv_about_us_url) + "?version=3.1.0#terms", shadowOf(terms.webView).getLastLoadedUrl());

        // The terms page's WebView is kept so the test can prove later that returning from other
        // screens reuses the same WebView object in the same root.
        WebView kept = terms.webView;
        Object[][] screens = {{"amv:documents", DocumentsFragment.class}, {"amv:reportClaim", ClaimsFragment.class},
                {"amv:profile", ProfileFragment.class}};
        for (Object[] link : screens) {
            assertTrue(client(terms).shouldOverrideUrlLoading(terms.webView, (String) link[0]));
            // Each amv link must replace the terms page with the given screen class. Back must
            // then show the same terms fragment instance again, with its view rebuilt.
            Screens.waitFor(() -> ((Class<?>) link[1]).isInstance(current()));
            activity.onBackPressed();
            Screens.waitFor(() -> current() == terms && terms.getView() != null);
        }
        assertTrue(kept == terms.webView && kept.getParent() == root(terms));
    }

    /**
     * The container holding the WebView and, while a page loads, the loading view.
     */
    private ViewGroup root(WebFragment page) {
        return page.requireView().findViewById(R.id.root);
    }

    @Test
    public void withoutAnAppForALinkItsErrorShows() {
        dashboard();
        WebFragment page = openTile(R.string.ttl_imprint);
        // With checkActivities on, Robolectric's startActivity throws ActivityNotFoundException
        // for an intent that no activity resolves. This is the no-app case that the page must turn
        // into the matching toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Object[][] links = {{"tel:0401234", R.string.error_no_phone_app}, {"mailto:info@example.com", R.string.error_no_mail_app},
                {"http://127.0.0.1:8080/web/other", R.string.error_no_browser_app}};
        for (Object[] link : links) {
            // The client must still claim the link when no app takes it, so the WebView never
            // tries to load it itself.
            assertTrue(client(page).shouldOverrideUrlLoading(page.webView, (String) link[0]));
            assertEquals(activity.getString((Integer) link[1]), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void youngAndHomeOpensTheBrowserOrShowsTheError() {
        dashboard();
        click(R.string.ttl_my_data);
        Screens.waitFor(() -> current() instanceof ProfileFragment
                && Screens.withText(current().requireView(), activity.getString(R.string.ttl_youngAndHome)) != null);
        click(R.string.ttl_youngAndHome);
        // Unlike the web tiles, this entry opens no WebFragment: it starts a view intent on the
        // amv_yngh_url resource at once.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(activity.getString(R.string.amv_yngh_url)), view.getData());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(R.string.ttl_youngAndHome);
        // When no browser resolves, no started intent is recorded and the browser error toast
        // shows instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.error_no_browser_app), ShadowToast.getTextOfLatestToast());
    }
}
