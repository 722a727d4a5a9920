package zallavel.livewallpaper.myname2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class ChristmasAppClickListener implements View.OnClickListener {
    final SplashActivity activity;

    ChristmasAppClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        if (activity.isNetworkAvailable())
            activity.startActivity(new Intent("android.intent.action.VIEW", android.net.Uri.parse("market://details?id=zallavel.countdown.christmas")));
        else
            Toast.makeText(activity.getApplicationContext(), "Network not available.", Toast.LENGTH_SHORT).show();

    }
}
