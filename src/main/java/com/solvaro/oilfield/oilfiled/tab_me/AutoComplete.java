package com.solvaro.oilfield.oilfiled.tab_me;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义AutoCompleteTextView，输入时提示补全的网址
 */
public class AutoComplete extends AutoCompleteTextView {
    /**
     * Nine suffixes; their order here is the order of the dropdown entries.
     */
    private static final String[] emailSuffix = {".com", ".net",
            ".com.cn", ".cn", ".cc", ".org", ".edu", ".gov", ".info"};

    public AutoComplete(Context context) {
        super(context);
        init(context);
    }

    public AutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 初始化，包括AutoCompleteTextView的适配器和监听器
     *
     * @param context
     */
    private void init(Context context) {
        // The watcher and the view share this one adapter, and the watcher writes straight into
        // its mList.
        final MyAdatper adapter = new MyAdatper(context);
        setAdapter(adapter);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Cleared on every change so old suggestions never pile up; empty text leaves the
                // list empty, yet the dropdown is still asked to show.
                adapter.mList.clear();
                if (str.length() > 0) {
                    for (int i = 0; i < emailSuffix.length; i++) {
                        // 已含"."时不再追加后缀
                        String item;
                        if (str.contains(".")) {
                            item = str;
                        } else {
                            item = str + emailSuffix[i];
                        }
                        if (str.contains("http://")) {
                            adapter.mList.add(item);
                        } else {
                            adapter.mList.add("http://" + item);
                        }
                        System.out.println("str..." + item);
                        // With a dot in the text every pass would add the same item, so the loop
                        // stops after one.
                        if (str.contains(".")) {
                            break;
                        }
                    }
                }
                // The adapter is refreshed before showDropDown so the popup lists the new items.
                adapter.notifyDataSetChanged();
                showDropDown();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        setThreshold(1);//输入一个字符即显示下拉提示
    }

    class MyAdatper extends BaseAdapter implements Filterable {
        private Context mContext;
        /**
         * Package-private so the outer watcher can fill it directly.
         */
        List<String> mList;
        private MyFilter mFilter;

        public MyAdatper(Context context) {
            mContext = context;
            mList = new ArrayList<String>();
        }

        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        public Object getItem(int position) {
            return mList == null ? null : mList.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView;
            // A recycled row is reused as is, so the color, size and padding are set only when a
            // row is first created.
            if (convertView == null) {
                textView = new TextView(mContext);
                textView.setTextColor(Color.rgb(65, 65, 65));
                textView.setTextSize(16);
                textView.setPadding(10, 5, 10, 5);            // 设置下拉条目的内边距

            } else {
                textView = (TextView) convertView;
            }
            textView.setText(mList.get(position));
            return textView;
        }

        /**
         * Created once and reused on later calls.
         */
        public Filter getFilter() {
            if (mFilter == null) {
                mFilter = new MyFilter();
            }
            return mFilter;
        }

        private class MyFilter extends Filter {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                if (mList == null) {
                    mList = new ArrayList<String>();
                }
                results.values = mList;
                results.count = mList.size();

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // A non-empty result refreshes the rows; an empty one marks the data invalid.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }


        }
    }
}
