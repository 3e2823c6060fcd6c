/*
 * Collects a playlist name, username, password and server URL for a login, and enables the login
 * button only once all four fields are filled. It receives the outcome of a LoginTask through the
 * LoginCallback methods. onLoginStarted shows the progress bar and onLoginResult hides it and maps
 * negative status codes to error toasts. On an authenticated response it saves the server URL and
 * raw response in preferences, inserts a playlist row, adds the playlist to the activity and
 * dismisses the dialog.
 */
package app.login;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.callback.LoginCallback;
import app.response.LoginResult;
import app.util.CommonUtils;
import com.garvevo.iptvplayer.activities.MainActivity;
import com.garvevo.iptvplayer.xtream.LoginInfo;
import com.garvevo.iptvplayer.xtream.XtreamHelper;

import prefs.PrefsHelper;
import tasks.LoginTask;

public final class XtreamLoginDialog extends Dialog implements LoginCallback, TextWatcher {

    public final EditText nameInput;
    public final EditText passwordInput;
    public final EditText urlInput;
    public final EditText usernameInput;
    public final RelativeLayout loginButton;
    public final ProgressBar progressBar;
    public final MainActivity activity;

    public LoginTask loginTask;
    /**
     * onLoginResult reads this as the suffix of both preference keys and as the stored playlist
     * name; if it is still null then, the keys end in the text "null".
     */
    public String playlistName;
    public String serverUrl;
    public boolean passwordHidden;

    public XtreamLoginDialog(MainActivity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(1);
        setContentView(2131558462);
        setCanceledOnTouchOutside(true);
        // The width is 416 dp converted to pixels for this activity's display density.
        getWindow().setLayout(CommonUtils.dpToPx(416.0F, activity), -2);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setOnCancelListener(new DismissCancelListener(this));

        progressBar = findViewById(2131361987);
        nameInput = findViewById(2131361988);
        // Each of the four inputs registers this dialog as its TextWatcher, so onTextChanged
        // re-checks the button state on every edit.
        nameInput.addTextChangedListener(this);
        usernameInput = findViewById(2131361993);
        usernameInput.addTextChangedListener(this);
        passwordInput = findViewById(2131361989);
        passwordInput.addTextChangedListener(this);

        ImageView clearButton = findViewById(2131361991);
        passwordHidden = true;

        RelativeLayout clearLayout = findViewById(2131361990);
        clearLayout.setOnClickListener(new ClearInputListener(this, 0, clearButton));

        urlInput = findViewById(2131361992);
        // setText runs before this field's listener is attached, so it does not call
        // onTextChanged, which would otherwise reach loginButton before it is assigned below.
        urlInput.setText("https://server.example/portal/");
        urlInput.addTextChangedListener(this);

        loginButton = findViewById(2131361984);
        loginButton.setOnClickListener(new LoginClickListener(this, 1));
        // Starts disabled because the name, username and password fields are still empty.
        loginButton.setEnabled(false);
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // True only when all four fields are non-empty. For example, with the prefilled URL and
        // name and username typed but the password empty, the button stays disabled. Only length
        // is checked, so whitespace-only text counts as filled.
        boolean bb = (nameInput.length() > 0
                && usernameInput.getText().length() > 0
                && passwordInput.getText().length() > 0
                && urlInput.getText().length() > 0) ? true : false;
        loginButton.setEnabled(bb);
    }

    @Override
    public final void onLoginResult(LoginResult loginResult) {
        progressBar.setVisibility(View.GONE);
        MainActivity activity = this.activity;
        // Statuses -1 to -6 each pick an error message, with -6 and -2 sharing one; any other
        // status, including 0 and positive values, is treated as a response to parse.
        switch (loginResult.status) {
            case -6:
            case -2:
                Toast.makeText(activity, getContext().getResources().getString(2131886217), Toast.LENGTH_SHORT).show();
                break;
            case -5:
                Toast.makeText(activity, getContext().getResources().getString(2131886219), Toast.LENGTH_SHORT).show();
                break;
            case -4:
                Toast.makeText(activity, getContext().getResources().getString(2131886214), Toast.LENGTH_SHORT).show();
                break;
            case -3:
                Toast.makeText(activity, getContext().getResources().getString(2131886215), Toast.LENGTH_SHORT).show();
                break;
            case -1:
                Toast.makeText(activity, getContext().getResources().getString(2131886220), Toast.LENGTH_SHORT).show();
                break;
            default:
                String responseString = loginResult.value;
                LoginInfo loginInfo = XtreamHelper.getLoginInfo(responseString);
                // A null LoginInfo takes the outer else branch, which shows its own message.
                if (loginInfo != null) {
                    // Success needs a non-null user info whose auth value is exactly 1; any other
                    // auth value shows the rejection message.
                    if (loginInfo.getUserInfo() != null && loginInfo.getUserInfo().getAuth() == 1) {
                        // Each preference key is a fixed prefix plus the playlist name, so two
                        // logins with the same name overwrite each other's entries.
                        PrefsHelper.getPrefs(activity).edit().putString("player_api" + playlistName, serverUrl).apply();

                        Toast.makeText(activity, getContext().getResources().getString(2131886199), Toast.LENGTH_SHORT).show();

                        String name = this.playlistName;
                        PrefsHelper.getPrefs(activity).edit().putString("login_info" + name, responseString).apply();

                        SQLiteDatabase db = MainActivity.database.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("playlist_name", name);
                        // insertOrThrow throws SQLException on failure. By then both preference
                        // entries are already saved, and the list update, load, dismiss and button
                        // re-enable after it do not run.
                        db.insertOrThrow("playlists", null, values);

                        // The name is added to the activity's list before loadPlaylist is called
                        // with it.
                        activity.playlistNames.add(name);
                        activity.loadPlaylist(name);
                        dismiss();
                    } else {
                        Toast.makeText(activity, getContext().getResources().getString(2131886221), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, getContext().getResources().getString(2131886210), Toast.LENGTH_SHORT).show();
                }
                break;
        }
        // Runs after every result that did not throw, including error statuses and the success
        // path that already dismissed the dialog. It does not check whether the fields are still
        // filled.
        loginButton.setEnabled(true);
    }

    @Override
    public final void onLoginStarted() {
        // Only shows the progress bar; onLoginResult hides it again for every status.
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Both remaining TextWatcher methods are empty; onTextChanged alone drives the button state.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
