/*
 * Base for activities that receive their dependencies through Dagger's Android injection and hand
 * out a fragment injector, so that their fragments can inject themselves from the activity's
 * component. Every resume is reported to Tracking, and every pause hides the soft keyboard.
 * Helpers add or replace fragments in a container. updateListener posts a notification when the
 * stored version code differs from the running build.
 */
package es.braratra.medicamentos.views.base;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import es.braratra.medicamentos.BuildConfig;
import es.braratra.medicamentos.R;
import es.braratra.medicamentos.tracking.Tracking;

import javax.inject.Inject;

public abstract class BaseActivity extends AppCompatActivity implements HasSupportFragmentInjector {

  @Inject
  public Navigator navigator;

  /**
   * Returned by supportFragmentInjector; fragments of this activity that call
   * AndroidSupportInjection are injected through it.
   */
  @Inject
  DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so that the fields are set before any fragments
    // restored by the framework ask for supportFragmentInjector.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onResume() {
    super.onResume();

    Tracking.logActivityResume(this);
  }

  /**
   * Unlike replaceFragment, this does not use the back stack, so Back does not undo the add.
   */
  protected void addFragment(int resourceId, Fragment newFragment) {
    FragmentManager manager = getSupportFragmentManager();

    FragmentTransaction transaction = manager.beginTransaction();
    transaction.add(resourceId, newFragment);
    transaction.commit();
  }

  public void replaceFragment(@IdRes int containerViewId, Fragment fragment) {
    FragmentManager manager = getSupportFragmentManager();

    FragmentTransaction transaction = manager.beginTransaction();
    // With the back stack entry, Back restores the fragment that this replace removes.
    transaction.addToBackStack(null);
    transaction.replace(containerViewId, fragment);
    transaction.commit();
  }

  /**
   * Compares the stored version code with BuildConfig.VERSION_CODE. For example, stored 40 and
   * current 41 writes 41 and notifies; a later call finds them equal and does nothing. A stored 0
   * counts as no version recorded, so nothing happens.
   */
  public void updateListener() {
    SharedPreferences prefs = getSharedPreferences(
        "es.braratra.medicamentos.PREFENECES_RECUERDAMED_ID", MODE_PRIVATE);
    int savedVersion = prefs.getInt("key_code_version", 0);
    int currentVersionNumber = BuildConfig.VERSION_CODE;

    if (currentVersionNumber != savedVersion && savedVersion != 0) {
      //upgrade
      prefs.edit().putInt("key_code_version", currentVersionNumber).apply();
      Notification notification = new Notification.Builder(this)
          .setSmallIcon(R.drawable.recuerdamed_launcher_icon)
          .setContentTitle(getString(R.string.warning_alarm_title))
          .setContentText(getString(R.string.warning_alarm_descripcion))
          .setStyle(new Notification.BigTextStyle()
              .bigText(getString(R.string.warning_alarm_descripcion)))
          .setPriority(Notification.PRIORITY_HIGH)
          .setDefaults(Notification.DEFAULT_VIBRATE)
          .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
          .setVibrate(new long[]{1000, 1000})
          .build();
      NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
      // The version code serves as the notification id, so a repeat for the same version replaces
      // the earlier notification instead of adding one.
      notificationManager.notify(currentVersionNumber, notification);
    }
  }

  public void hideKeyboard() {
    InputMethodManager imm =
        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    // Uses the decor view's window token, so it works no matter which view has focus.
    imm.hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Hides the keyboard so it does not stay open after the activity leaves the foreground.
    hideKeyboard();
  }

  @Override
  public AndroidInjector<Fragment> supportFragmentInjector() {
    return fragmentDispatchingAndroidInjector;
  }
}
