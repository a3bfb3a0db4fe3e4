/*
 * A FrameLayout that inflates layout_search_view into itself, watches the EditText et_search, and
 * forwards text changes to the registered OnQueryTextListener. Every constructor ends in init,
 * which must run before any text change because onTextChanged reads etSearch. Text equal to the
 * last value seen is not forwarded again.
 */
package com.solvaro.oilfield.oilfiled.tab_find.payment_online;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.solvaro.oilfield.oilfiled.R;

/**
 * 缴费模块的搜索框视图
 */
public class MySearchView extends FrameLayout {
    private Context mContext;
    private EditText etSearch;
    private CharSequence mOldQueryText;

    public MySearchView(Context context) {
        this(context,null);
    }

    public MySearchView(Context context, AttributeSet attrs) {
        // Passes defStyleAttr 0, so the shorter constructors reach init through the three-argument
        // one.
        this(context, attrs,0);
    }

    public MySearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 初始化一个搜索输入框
     *
     * @param context
     * @param attributeSet
     */
    public void init(Context context,AttributeSet attributeSet){
        mContext=context;
        // Attaching with true adds the inflated layout as a child, and the returned view is this
        // view itself.
        mView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_search_view, this,
                true);
        etSearch =(EditText) mView.findViewById(R.id.et_search);

        etSearch.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                MySearchView.this.onTextChanged(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
    private View mView;

//    输入内容变化时通知搜索监听
    public void onTextChanged(CharSequence newText) {
        this.etSearch.getText();
        // mOldQueryText starts null, so the first change always differs; typing "a" then "ab"
        // notifies twice, but text equal to the last seen value notifies nothing.
        if (this.mOnQueryChangeListener != null && !TextUtils.equals(newText, this.mOldQueryText)) {
            this.mOnQueryChangeListener.onQueryTextChange(newText.toString());
        }

        // Recorded even with no listener set, so a listener added later is compared against the
        // latest text.
        this.mOldQueryText = newText.toString();
    }

    private OnQueryTextListener mOnQueryChangeListener;

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.mOnQueryChangeListener = listener;
    }

}
