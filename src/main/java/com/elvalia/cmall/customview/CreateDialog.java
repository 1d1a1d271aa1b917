/*
 * Shows non-cancelable AlertDialogs with one or two buttons for a given Context and remembers the
 * last one shown so it can be queried or dismissed. Each alert method makes a fresh builder, so no
 * settings carry over between calls, and stores the result of show in dialog. dismiss and
 * isShowing act on that dialog, so an alert call must come first.
 */
package com.elvalia.cmall.customview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class CreateDialog {
    private Context context;
    /**
     * Rebuilt on every alert call, so the builder made in the constructor is replaced before it is
     * ever used.
     */
    AlertDialog.Builder alert;
    /**
     * Holds only the most recently shown dialog; earlier dialogs stay on screen but can no longer
     * be reached through this object.
     */
    AlertDialog dialog ;
    public CreateDialog(Context context) {
        this.context = context;
        alert = new AlertDialog.Builder(context);
    }

    public  void alert(CharSequence charSequence) {
        alert = new AlertDialog.Builder(context);
        alert.setMessage(charSequence);
        alert.setCancelable(false);
        // With a null listener the OK button simply closes the dialog.
        alert.setNegativeButton("OK", null);
        dialog = alert.show();
    }

    public void alert(String title,String desc) {
        alert = new AlertDialog.Builder(context);
        alert.setTitle(title);
        alert.setMessage(desc);
        alert.setCancelable(false);
        alert.setNegativeButton("OK", null);
        dialog = alert.show();
    }

    /**
     * The single button goes in the negative slot with the given label and listener.
     */
    public void alert(String title, String desc,String textButton,  DialogInterface.OnClickListener listerner ) {
        alert = new AlertDialog.Builder(context);
        alert.setTitle(title);
        alert.setMessage(desc);
        alert.setCancelable(false);
        alert.setNegativeButton(textButton, listerner);
        dialog = alert.show();
    }

    public void alert(CharSequence text, CharSequence textButton , DialogInterface.OnClickListener listerner){
        alert = new AlertDialog.Builder(context);
        alert.setMessage(text);
        alert.setCancelable(false);
        alert.setNegativeButton(textButton, listerner);
        dialog = alert.show();
    }

    public void alert2Button(CharSequence textMessage, CharSequence textButtonLeft,CharSequence textButtonRight, DialogInterface.OnClickListener listernerLeft,DialogInterface.OnClickListener listernerRight){
        alert = new AlertDialog.Builder(context);
        alert.setMessage(textMessage);
        alert.setCancelable(false);
        // The left label and listener go on the negative button and the right ones on the positive
        // button.
        alert.setNegativeButton(textButtonLeft, listernerLeft);
        alert.setPositiveButton(textButtonRight, listernerRight);
        dialog = alert.show();
    }

    public void alert2Button(CharSequence textTitle, CharSequence textMessage, CharSequence textButtonLeft,CharSequence textButtonRight, DialogInterface.OnClickListener listernerLeft,DialogInterface.OnClickListener listernerRight){
        alert = new AlertDialog.Builder(context);
        alert.setTitle(textTitle);
        alert.setMessage(textMessage);
        alert.setCancelable(false);
        alert.setNegativeButton(textButtonLeft, listernerLeft);
        alert.setPositiveButton(textButtonRight, listernerRight);
        dialog = alert.show();
    }

    /**
     * Acts only on the last dialog shown, so at least one alert call must come before it.
     */
    public  void dismiss(){
        dialog.dismiss();
    }

    public boolean isShowing(){
        return dialog.isShowing();
    }
}
