/*
 * Fetches one notice by id over HTTP and shows it in an untitled dialog that cannot be cancelled.
 * showDialog sends the request and, only on success, creates the dialog and passes the response's
 * data in its arguments under "bean". onCreateView then inflates the layout and binds the views,
 * and onViewCreated fills the title and content from that argument and wires the close button.
 * onDestroyView unbinds the views. Because setCancelable(false) disables back and outside touches,
 * the close button is the only way out.
 */
package com.raldenia.bee.ui.notice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raldenia.bee.R;
import com.raldenia.bee.api.NoticeDetailApi;
import com.raldenia.bee.bean.NoticeDetailBean;
import com.raldenia.common.helper.BeanRequest;
import com.raldenia.common.helper.HttpClient;

public class NoticeDetailDialog extends DialogFragment {
    @InjectView(R.id.close_btn)
    ImageView mCloseBtn;
    @InjectView(R.id.title_text_view)
    TextView mTitleTextView;
    @InjectView(R.id.sp)
    View mSp;
    @InjectView(R.id.content_textView)
    TextView mContentTextView;

    /**
     * Only a success listener is passed, so this method shows nothing when the request does not
     * succeed. The id is sent as given, with no check.
     */
    public static void showDialog(final FragmentActivity context, int id) {
        NoticeDetailApi api = new NoticeDetailApi();
        api.setId(id);

        HttpClient.newInstance(context)
                .loadingRequest(api, new BeanRequest.SuccessListener<NoticeDetailBean>() {
                    @Override
                    public void onResponse(NoticeDetailBean response) {
                        NoticeDetailDialog dialog = new NoticeDetailDialog();
                        dialog.setStyle(STYLE_NO_TITLE, 0);
                        dialog.setCancelable(false);

                        Bundle bundle = new Bundle();
                        // Passing the data through the arguments Bundle lets a fragment that the
                        // framework recreates rebuild its content, since its arguments are kept.
                        bundle.putParcelable("bean", response.data);

                        dialog.setArguments(bundle);
                        dialog.show(context.getSupportFragmentManager(), "notice_detail");
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notice_detail_dialog, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Reads back the "bean" key written in showDialog. A dialog created without those
        // arguments has nothing to read here.
        NoticeDetailBean.Data bean = getArguments().getParcelable("bean");

        mTitleTextView.setText(bean.getTitle());
        mContentTextView.setText(bean.getContent());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulls the injected view fields once the view hierarchy is gone, so the fragment keeps no
        // views between onDestroyView and a later onCreateView.
        ButterKnife.reset(this);
    }
}
