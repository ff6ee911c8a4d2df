/*
 * One shared instance holds stateless helpers. setAppLanguage changes the default locale and the
 * resources of the given context and of the application; the other methods wrap Intents,
 * PackageManager and Html. Methods that start an activity throw ActivityNotFoundException when
 * nothing handles the intent, except that openPlayStore first falls back to the web page.
 */
package notifications;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;

import java.util.Locale;

import db.Language;

/**
 * App-wide helpers: the app's language, Bengali digits, dialling, links and the app's version.
 */
public class AppUtils {
    public static final AppUtils instance = new AppUtils();

    public static AppUtils getInstance() {
        return instance;
    }

    public void setAppLanguage(Context context, Language language) {
        // Any language other than BENGALI, null included, selects English.
        Locale locale = new Locale(language == Language.BENGALI ? "bn" : "en");
        Locale.setDefault(locale);
        // A copy of the configuration is changed and written back; views already showing text keep
        // it until they are recreated.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        // The application's resources get the same locale, unless the given context already is the
        // application.
        if (context.getApplicationContext() != null && context.getApplicationContext() != context) {
            Context app = context.getApplicationContext();
            app.getResources().updateConfiguration(config, app.getResources().getDisplayMetrics());
        }
    }

    public String toBengaliDigits(String text) {
        if (text == null) return "";
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            // Each ASCII digit is shifted onto the Bengali digit block: '5' becomes U+09E6 + 5,
            // that is U+09EB. Other characters pass through unchanged, and null gives an empty
            // string.
            out.append(c >= '0' && c <= '9' ? (char) ('\u09E6' + (c - '0')) : c);
        }
        return out.toString();
    }

    /** Translates an English weekday name (full or short) into Bengali; other text is returned as is. */
    public String bengaliWeekday(String day) {
        String[] en = {"sat", "sun", "mon", "tue", "wed", "thu", "fri"};
        String[] bn = {"শনিবার", "রবিবার", "সোমবার", "মঙ্গলবার", "বুধবার", "বৃহস্পতিবার", "শুক্রবার"};
        // Matching is by prefix on the trimmed lower-case text, so 'Monday', 'MON' and ' mon ' all
        // give index 2; 'Mo' matches nothing and comes back unchanged, and null returns null.
        String key = day == null ? "" : day.trim().toLowerCase(Locale.ENGLISH);
        for (int i = 0; i < en.length; i++) {
            if (key.startsWith(en[i])) return bn[i];
        }
        return day;
    }

    public void dialNumber(Context context, String number) {
        // ACTION_DIAL only opens the dialler with the number filled in; no call is placed.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public void openLink(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void openFacebookPage(Context context, String url) {
        openLink(context, url);
    }

    public void openPlayStore(Context context, String packageName) {
        try {
            // The market link needs a store app; without one the browser link is tried instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            openLink(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // An empty name, or version code 0 below, when the package can't be found.
        return info == null ? "" : info.versionName;
    }

    public int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * The context must be an Activity, or the cast throws; the picked image comes back to its
     * onActivityResult under requestCode.
     */
    public void pickImageFromGallery(Context activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        ((Activity) activity).startActivityForResult(intent, requestCode);
    }
}
