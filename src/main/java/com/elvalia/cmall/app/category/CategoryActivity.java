/*
 * Shows the category picker screen: onCreate sets the layout, adds two toolbar items, then places
 * a CategoryFragment tagged "category" in the content container. The right item switches between
 * selecting and clearing every category, keeping GlobalVar's select-all flag, the fragment's view
 * model and its own label in step. The left item sets RESULT_OK and closes the screen, the same
 * result the fragment's onDone produces.
 */
package com.elvalia.cmall.app.category;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvalia.cmall.BaseActivity;
import com.elvalia.cmall.R;
import com.elvalia.cmall.common.GlobalVar;

public class CategoryActivity extends BaseActivity {





    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        setTitle("Category");

        // The right item reads the global flag when it is built, so its label matches the stored
        // state when the screen opens.
        addMenuRight();
        addMenuLeft();



        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The "category" tag is how the right toolbar item finds this fragment again, so it has to
        // match the lookup in addMenuRight.
        fragmentTransaction.replace(R.id.content, CategoryFragment.newInstance(),"category");
        fragmentTransaction.commit();
    }


    private void addMenuRight() {
        LayoutInflater inflater = (LayoutInflater) CategoryActivity.this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        LinearLayout menuRight =(LinearLayout) inflater.inflate(R.layout.item_category_right,null);
        final TextView tvRight = (TextView)menuRight.findViewById(R.id.tv_right);
        // The label names the action the next tap performs, so it reads "UNSELECT ALL" while
        // everything is selected.
        if(GlobalVar.isSelectAll()){
            tvRight.setText("UNSELECT ALL");
        }
        else
        {
            tvRight.setText("SELECT ALL");
        }
        addToolbarRight(menuRight, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                   // The fragment's categoryModel is only assigned in its onCreateView, so this
                   // handler depends on the fragment's view having been created before the tap.
                   CategoryFragment fragment = (CategoryFragment)getSupportFragmentManager().findFragmentByTag("category");
                   // The flag is flipped first, then the model rewrites the stored selection, and
                   // the label changes to name the opposite action.
                   if(GlobalVar.isSelectAll()){
                       GlobalVar.setSelectAll(false);
                       fragment.categoryModel.unSelectAll();
                       tvRight.setText("SELECT ALL");

                   }
                else
                {
                    GlobalVar.setSelectAll(true);
                    fragment.categoryModel.selectAll();
                    tvRight.setText("UNSELECT ALL");
                }


            }
        });
    }

    private void addMenuLeft() {
        LayoutInflater inflater = (LayoutInflater) CategoryActivity.this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        LinearLayout menuLeft =(LinearLayout) inflater.inflate(R.layout.item_category_left,null);
        addToolbarLeft(menuLeft, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes with RESULT_OK whatever was selected, so the caller has to read the
                // selection from GlobalVar rather than from the result.
                CategoryActivity.this.setResult(RESULT_OK);
                CategoryActivity.this.finish();
            }
        });
    }
}
