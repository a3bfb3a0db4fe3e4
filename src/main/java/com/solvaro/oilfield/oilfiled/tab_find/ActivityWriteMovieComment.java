/*
 * Screen where a user rates an item, writes a comment of up to num characters and submits it.
 * initView reads id and comUserId from the launching intent, shows the rating bar's value as a
 * whole number in a label, and keeps a remaining-character counter in nums. onClick either closes
 * the screen or passes id, the truncated rating, the comment text and comUserId to
 * Request.SaveComment. initView relies on the injected view fields already being bound.
 */
package com.solvaro.oilfield.oilfiled.tab_find;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.base.YbonBaseActivity;
import com.solvaro.oilfield.oilfiled.utils.Request;

public class ActivityWriteMovieComment extends YbonBaseActivity {
    /**
     * Comment length limit; nums shows num minus the current text length.
     */
    int num = 100;
    String comUserId,id;
    @InjectView(R.id.ratingBar_movie_write_comment)
    RatingBar ratingBar_movie_write_comment;
    @InjectView(R.id.tv_movie_write_comment_rating)
    TextView tv_movie_write_comment_rating;
    @InjectView(R.id.et_movie_comment)
    EditText et_movie_comment;
    @InjectView(R.id.nums)
    TextView nums;
    @Override
    public int getLayout() {
        return R.layout.activity_write_movie_comment;
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        comUserId = intent.getStringExtra("comUserId");
        // The cast truncates toward zero, so a rating of 3.5 is shown as 3.
        float rating = ratingBar_movie_write_comment.getRating();
        int i = (int)rating;
        tv_movie_write_comment_rating.setText(i+"");
        ratingBar_movie_write_comment.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                tv_movie_write_comment_rating.setText("" + (int) v);
            }
        });

        et_movie_comment.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Saved here so afterTextChanged can check the text length against the limit.
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, 95 characters give rest = 100 - 95 = 5.
                int rest = num - editable.length();
                nums.setText(rest + "");
                selectionStart = et_movie_comment.getSelectionStart();
                selectionEnd = et_movie_comment.getSelectionEnd();
                // When over the limit, the character just before the cursor is removed, the text
                // is set back and the cursor moves to the saved selection end.
                if (temp.length() > num) {
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    // setText fires this watcher again, which recomputes the counter for the
                    // shortened text.
                    et_movie_comment.setText(editable);
                    et_movie_comment.setSelection(tempSelection);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.tv_movie_comment_cancel,R.id.tv_movie_comment_send})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_movie_comment_cancel:
                finish();
                break;
            case R.id.tv_movie_comment_send:
                // The rating is truncated and sent as a string, so 4.5 becomes "4".
                float rating1 = ratingBar_movie_write_comment.getRating();
                int i1 = (int)rating1;
                // Nothing here finishes the activity after sending.
                Request.SaveComment(this,id,i1+"",
                        et_movie_comment.getText().toString(),comUserId);
                break;
        }


    }
}
