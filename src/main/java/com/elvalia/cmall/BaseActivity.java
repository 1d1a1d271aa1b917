/*
 * Gives every screen a shared frame: setContentView inflates the activity's own layout inside
 * activity_base's content container, then shows or hides the toolbar and the fullscreen top bar
 * through the useToolbar and useToolbarOverlayInFullScreen hooks. The toolbar helpers, setTitle
 * and hideTopBarInFullScreen all look views up in the stored frame, so they work only after
 * setContentView. onCreate builds a Permissions helper whose grant and deny callbacks reach the
 * permissionGranted and permissionDenied hooks, and system permission results are forwarded to it.
 */
package com.elvalia.cmall;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.customview.CustomProgressDialog;
import com.elvalia.cmall.interfaces.SearchSubmitListener;
import com.elvalia.cmall.permission.CallbackPermission;
import com.elvalia.cmall.permission.Permissions;

public class BaseActivity extends AppCompatActivity {

    /**
     * Root of activity_base; null until setContentView runs, so every method reading it must come
     * after that call.
     */
    private CoordinatorLayout fullLayout;
    private Toolbar toolbar;
    private RelativeLayout topBarInFullScreen;

    /**
     * Created in onCreate; onRequestPermissionsResult tolerates it still being null.
     */
    public Permissions permissions;

    public CustomProgressDialog progressDialog;
    RelativeLayout searchBarView;

    /**
     * The hooks are called while the frame is built, so subclass overrides must not depend on
     * state set after setContentView.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        fullLayout = (CoordinatorLayout) getLayoutInflater().inflate(R.layout.activity_base, null, false);
        FrameLayout activityContainer = (FrameLayout) fullLayout.findViewById(R.id.activity_content);
        // Inflating with attachToRoot true places the subclass layout inside activity_content, so
        // its views become children of the shared frame.
        getLayoutInflater().inflate(layoutResID, activityContainer, true);

        toolbar = (Toolbar) fullLayout.findViewById(R.id.toolbar);
        topBarInFullScreen = (RelativeLayout) fullLayout.findViewById(R.id.top_bar_in_fullscreen);
        searchBarView = (RelativeLayout) fullLayout.findViewById(R.id.rl_search);

        if (!useToolbar()) {
            toolbar.setVisibility(View.GONE);
        }

        if (useToolbarOverlayInFullScreen()) {
            topBarInFullScreen.setVisibility(View.VISIBLE);
            topBackToolbarOverlay();
        } else {
            topBarInFullScreen.setVisibility(View.GONE);
        }

        // The activity's real content is the frame, not the subclass layout alone, so findViewById
        // on the activity finds both frame and subclass views.
        super.setContentView(fullLayout);
    }

    /**
     * Only valid after setContentView, since topBarInFullScreen is assigned there.
     */
    public void hideTopBarInFullScreen() {
        topBarInFullScreen.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs inside super.onCreate of subclasses, so it precedes their own onCreate code.
        GlobalVar.getInstance(this);

        initCheckPermissions();
    }

    /**
     * The anonymous callback forwards each result to the overridable hooks, so subclasses react by
     * overriding permissionGranted or permissionDenied rather than registering their own callback.
     */
    private void initCheckPermissions() {
        permissions = new Permissions(this);

        //receive callback when a permission is granted or denied
        permissions.addCallbackPermission(new CallbackPermission() {
            @Override
            public void onPermissionGranted(int requestCode) {
                BaseActivity.this.permissionGranted(requestCode);
            }

            @Override
            public void onPermissionDenied(int requestCode) {
                BaseActivity.this.permissionDenied(requestCode);
            }
        });
    }

    //override it to hide toolbar
    protected boolean useToolbar() {
        return true;
    }

    /**
     * Returning true shows the fullscreen top bar and wires its back image to finish the activity.
     */
    protected boolean useToolbarOverlayInFullScreen() {
        return false;
    }

    /**
     * Clears the left slot first, so each call replaces what is shown; a null view hides the slot,
     * and a listener set by an earlier call stays on the frame when onClickListener is null.
     * Unlike addToolbarRight, the view's own clickability is left unchanged.
     */
    public void addToolbarLeft(View v, View.OnClickListener onClickListener){
        FrameLayout frameLayout = (FrameLayout) fullLayout.findViewById(R.id.fr_left);
        frameLayout.removeAllViews();
        if (v == null) {
            frameLayout.setVisibility(View.GONE);
        }else {
            frameLayout.setVisibility(View.VISIBLE);
            frameLayout.addView(v);
            if (onClickListener != null)
                frameLayout.setOnClickListener(onClickListener);
        }
    }

    public void addToolbarRight(View v, View.OnClickListener onClickListener){
        FrameLayout frameLayout = (FrameLayout)fullLayout.findViewById(R.id.fr_right);
        frameLayout.removeAllViews();
        if (v == null) {
            frameLayout.setVisibility(View.GONE);
        }else {
            frameLayout.setVisibility(View.VISIBLE);
            // Making the child non-clickable lets touches reach the frame, so the frame's listener
            // handles taps on the whole slot.
            v.setClickable(false);
            frameLayout.addView(v);
            if (onClickListener != null)
                frameLayout.setOnClickListener(onClickListener);
        }
    }

    public void setTitle(String title) {
        TextView textView = (TextView)fullLayout.findViewById(R.id.tv_title);
        textView.setText(title);
    }

    /**
     * Called from setContentView only when the overlay is enabled; tapping the back image closes
     * the activity.
     */
    protected void topBackToolbarOverlay() {
        ImageView imageView = (ImageView) fullLayout.findViewById(R.id.image_back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Empty default; subclasses override to react to a granted request code.
     */
    protected void permissionGranted(int requestCode) {

    }

    protected void permissionDenied(int requestCode) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The parameter named permissions shadows the field, hence the this. qualifier.
        if(this.permissions != null){
            this.permissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Each call replaces both listeners, so the latest listener receives submissions.
     */
    public void showSearch(SearchSubmitListener listener){
        searchBarView.setVisibility(View.VISIBLE);
        EditText edittext = (EditText) findViewById(R.id.et_search);
        ImageView ivSearch = (ImageView) findViewById(R.id.iv_search);

        edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard search action submits; it sends the trimmed text, empties the
                // field and hides the bar, and returning false for other actions leaves them to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    listener.onSubmit(edittext.getText().toString().trim());
                    edittext.setText("");
                    searchBarView.setVisibility(View.GONE);
                    handled = true;
                }
                return handled;
            }
        });

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the keyboard path, tapping the icon leaves the typed text in the field.
                listener.onSubmit(edittext.getText().toString().trim());
                searchBarView.setVisibility(View.GONE);
            }
        });
    }
}
