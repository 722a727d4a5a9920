/*
 * Builds a plain-text send intent, with the title as subject and a body that quotes the title
 * above a store link, and shows it in a chooser that carries the same title.
 */
package zallavel.livewallpaper.myname2;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final SplashActivity activity;

    ShareClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String title = "My Name Live Wallpaper 2";
        String body = "Check out, " + '"' + title + '"' + "\n" + "https://market.android.com/details?id=" + "zallavel.livewallpaper.myname2";
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        sendIntent.putExtra(Intent.EXTRA_TEXT, body);
        // createChooser makes the system show the app picker every time, even if the user has set
        // a default app for sending text.
        activity.startActivity(Intent.createChooser(sendIntent, title));
    }
}
