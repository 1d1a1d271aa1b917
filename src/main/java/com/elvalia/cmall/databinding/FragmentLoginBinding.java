/*
 * Connects fragment_login to a LoginViewModel in both directions. Typing in the email box goes
 * through a TextWatcher into viewmodel.mEmail. A change of mEmail, of the view model or a full
 * refresh sets a dirty bit under a lock, and the next executeBindings pushes the current text back
 * into the box. A full refresh also attaches the click listener and the watcher. Both read
 * mViewmodel when they fire, so they follow whichever view model is set at that moment.
 */
package com.elvalia.cmall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elvalia.cmall.BR;
import com.elvalia.cmall.R;

/**
 * Binds fragment_login to a LoginViewModel. The email box shows viewmodel.mEmail and writes what
 * is typed back into it (android:text="@={viewmodel.mEmail}"); the continue button calls
 * viewmodel.login(). Bit 0x1 marks a change of mEmail's value, 0x2 a view model change and 0x4 a
 * full refresh.
 */
public class FragmentLoginBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no bound expression. They take slots 3 to 6 of the 7-entry
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_email, 3);
        sViewsWithIds.put(R.id.tv_title_language, 4);
        sViewsWithIds.put(R.id.btn_en, 5);
        sViewsWithIds.put(R.id.btn_thai, 6);
    }
    // views
    @NonNull
    public final android.widget.Button btnContinue;
    @NonNull
    public final android.widget.Button btnEn;
    @NonNull
    public final android.widget.Button btnThai;
    @NonNull
    public final android.widget.EditText edtEmail;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvTitleEmail;
    @NonNull
    public final android.widget.TextView tvTitleLanguage;
    // variables
    @Nullable
    private com.elvalia.cmall.app.login.LoginViewModel mViewmodel;

    /**
     * Overwritten with 0x4 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public FragmentLoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for viewmodel.mEmail, 1 for the view model.
        super(bindingComponent, root, 2);
        // Index 0 is the root, 1 the email box and 2 the continue button, found through their
        // tags; the id-only views at 3 to 6 keep theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnContinue = (android.widget.Button) bindings[2];
        // The email box and the button were found through binding tags, which are cleared once
        // each view is held in its field.
        this.btnContinue.setTag(null);
        this.btnEn = (android.widget.Button) bindings[5];
        this.btnThai = (android.widget.Button) bindings[6];
        this.edtEmail = (android.widget.EditText) bindings[1];
        this.edtEmail.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitleEmail = (android.widget.TextView) bindings[3];
        this.tvTitleLanguage = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending bits. 0x4 is the only bit that wires the
                // button and the watcher, and it also sets the text, so nothing is lost.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.elvalia.cmall.app.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.elvalia.cmall.app.login.LoginViewModel Viewmodel) {
        // Moves the slot 1 listener from the previous view model to this one, or drops it on null.
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's viewmodel property, then requestRebind schedules
        // the pass that reads the new mEmail.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number: 0 is the email field, 1 the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelMEmail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.elvalia.cmall.app.login.LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelMEmail(android.databinding.ObservableField<java.lang.String> ViewmodelMEmail, int fieldId) {
        // ObservableField.set reports fieldId BR._all, so both a typed change and the view model's
        // own set land here; returning true makes the base class schedule a rebind.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodel(com.elvalia.cmall.app.login.LoginViewModel Viewmodel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelMEmailGet = null;
        android.databinding.ObservableField<java.lang.String> viewmodelMEmail = null;
        com.elvalia.cmall.app.login.LoginViewModel viewmodel = mViewmodel;

        // Any of the three bits re-reads the field, since a new view model or a full refresh may
        // bring a different mEmail object.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.mEmail
                    viewmodelMEmail = viewmodel.mEmail;
                }
                // Slot 0 follows the mEmail field of the current view model, so its changes set
                // 0x1.
                updateRegistration(0, viewmodelMEmail);


                // Stays null when there is no view model or it has no mEmail field; that null is
                // what setText then receives.
                if (viewmodelMEmail != null) {
                    // read viewmodel.mEmail.get()
                    viewmodelMEmailGet = viewmodelMEmail.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full refresh wires the button and the watcher; 0x1 and 0x2 just update the
            // text.
            this.btnContinue.setOnClickListener(mCallback1);
            // The watcher reads mViewmodel on each change, so it is attached once; removing it
            // first keeps a second full refresh from adding it twice.
            this.edtEmail.removeTextChangedListener(edtEmailandroidTextAttrChanged);
            this.edtEmail.addTextChangedListener(edtEmailandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Leaves the box alone when it already shows this text, so the write-back of a typed
            // character does not move the cursor.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtEmail, viewmodelMEmailGet);
        }
    }
    // Inverse Binding Event Handlers
    /**
     * The other half of android:text="@={viewmodel.mEmail}": each change of the box's text is set
     * into viewmodel.mEmail. Nothing is written while no view model is set.
     */
    private android.text.TextWatcher edtEmailandroidTextAttrChanged = new android.text.TextWatcher() {
        @Override
        public void beforeTextChanged(java.lang.CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Inverse of viewmodel.mEmail.get()
            //         is viewmodel.mEmail.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = edtEmail.getText().toString();
            // localize variables for thread safety
            // viewmodel.mEmail
            android.databinding.ObservableField<java.lang.String> viewmodelMEmail = null;
            // viewmodel
            com.elvalia.cmall.app.login.LoginViewModel viewmodel = mViewmodel;



            // mViewmodel is read on each keystroke, so the text goes to the view model bound at
            // that moment.
            if (viewmodel != null) {
                viewmodelMEmail = viewmodel.mEmail;
            }
            if (viewmodelMEmail != null) {




                // Example: typing "a" into an empty box sets mEmail to "a". That reports to slot 0
                // and sets 0x1, and the rebind calls setText with "a", which finds the box already
                // showing it.
                viewmodelMEmail.set(((java.lang.String) (callbackArg_0)));
            }
        }

        // Only onTextChanged does any work; the before and after hooks are left empty.
        @Override
        public void afterTextChanged(android.text.Editable s) {
        }
    };
    // callback impls
    private final android.databinding.generated.callback.OnClickListener mCallback1;

    /**
     * There is a single callback, the continue button, so sourceId is not checked. A click with no
     * view model set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.elvalia.cmall.app.login.LoginViewModel viewmodel = mViewmodel;



        // mViewmodel is read at click time, so a view model set after the listener was attached
        // still gets the call.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.login();
        }
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_login carries this tag; any other view throws before
        // the constructor casts its children.
        if (!"layout/fragment_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLoginBinding(bindingComponent, view);
    }
}
