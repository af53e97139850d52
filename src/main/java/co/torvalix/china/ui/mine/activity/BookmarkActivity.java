/*
 * Shows the signed-in user's bookmarked dialogs in a swipeable list and lets them be removed one
 * at a time. initData posts the stored HASCODE to the collection list endpoint and builds the
 * adapter from the parsed Root. A swipe opens a remove button; tapping it records the row position
 * in number and shows a confirm dialog. Confirming posts a removal for that item, and on error
 * code 0 the item is deleted from the adapter's list and animated out. The adapter's root list is
 * the state that both the load path and the delete path read and change.
 */
package co.torvalix.china.ui.mine.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import co.torvalix.china.R;
import co.torvalix.china.bean.BaseData;
import co.torvalix.china.bean.JsonData;
import co.torvalix.china.bean.collectionData.Root;
import co.torvalix.china.ui.mine.adapt.BookmarkAdapt;
import co.torvalix.china.ui.mine.adapt.MarginBookmarkDecoration;
import co.torvalix.china.utils.CallServer;
import co.torvalix.china.utils.HttpListener;

import com.lueen.common.base.BaseActivity;
import com.lueen.common.commonutils.DensityUtil;
import com.lueen.common.commonutils.JsonUtils;
import com.lueen.common.commonutils.SharedPreferencesUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class BookmarkActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.bookmarkRecyclerView)
    SwipeMenuRecyclerView bookmarkRecyclerView;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.empty)
    ImageView empty;
    private BookmarkAdapt bookmarkAdapt;
    /**
     * Position of the last swiped row. menuItemClickListener sets it and the confirm handler reads
     * it; it starts at 0.
     */
    private int number = 0;
    private Dialog dialog_delete;
    private TextView dialog_delete_commit;
    private TextView dialog_delete_cancle;


    @Override
    public void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        SetStatusBarColor(ContextCompat.getColor(this, R.color.colorF2F2F2));

    }
    @Override
    public void initView() {
        bookmarkRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Every row gets the same right-side remove button, and taps on it go to
        // menuItemClickListener.
        bookmarkRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        bookmarkRecyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        bookmarkRecyclerView.setItemAnimator(new DefaultItemAnimator());
        bookmarkRecyclerView.addItemDecoration(new MarginBookmarkDecoration(mContext));
    }

    @Override
    public void initData() {
        // The confirm dialog is built once and reused for every deletion. Clicks on both of its
        // buttons and on the back button are handled in onClick.
        dialog_delete = new Dialog(mContext);
        dialog_delete.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_delete.setContentView(R.layout.dialog_selete_bookmark);
        dialog_delete_commit = (TextView) dialog_delete.findViewById(R.id.dialog_delete_commit);
        dialog_delete_cancle = (TextView) dialog_delete.findViewById(R.id.dialog_delete_cancle);
        dialog_delete_commit.setOnClickListener(this);
        dialog_delete_cancle.setOnClickListener(this);
        back.setOnClickListener(this);
        JsonData ss=new JsonData();
        ss.setUser((String)SharedPreferencesUtils.getParam(mContext,"HASCODE",""));
        // Posts a JsonData whose user is the stored HASCODE, or an empty string when none is
        // saved. Results arrive asynchronously in the listener below.
        CallServer.getInstance().addBodyString((Activity) mContext,1,JsonUtils.toJson(ss),true,RequestMethod.POST,"https://api.service.example/collectionList", new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Log.e("root",response.get());
                Root root=JsonUtils.fromJson(response.get(),Root.class);
                // An adapter is set only when the error code is 0. Otherwise the list has no
                // adapter and the empty image keeps its current visibility.
                if (root.getErrCode()==0){
                    bookmarkAdapt = new BookmarkAdapt(mContext, root);
                    // The empty image is hidden only when entries exist. With zero entries it
                    // stays as it was.
                    if (root.getCollectionList().size()!=0){
                        empty.setVisibility(View.INVISIBLE);
                    }
                    bookmarkRecyclerView.setAdapter(bookmarkAdapt);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // The button is 60dp wide, converted to pixels by DensityUtil, and matches the row's
            // height.
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setBackground(R.drawable.delete)
                    .setText(getString(R.string.ui_remove))
                    .setTextColor(Color.WHITE)
                    .setTextSize(14)
                    .setWidth(DensityUtil.dip2px(mContext, 60))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            rightMenu.addMenuItem(deleteItem);
        }
    };
    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // Saves the swiped row's position so that the confirm handler knows which bookmark to
            // remove.
            number = position;
            dialog_delete.show();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_delete_commit:
                JsonData jsonData=new JsonData();
                jsonData.setState(1);
                // The item object is captured before the request. When the reply arrives, its
                // current index is looked up again, so the bookmark that was swiped is the one
                // removed.
                final Object item = bookmarkAdapt.root.getCollectionList().get(number);
                jsonData.setDialog(bookmarkAdapt.root.getCollectionList().get(number).getHash());
                // The removal's user is the launching intent's "hash" extra, whereas the list was
                // loaded with the stored HASCODE.
                jsonData.setUser(getIntent().getStringExtra("hash"));
                CallServer.getInstance().addBodyString((Activity) mContext,1,JsonUtils.toJson(jsonData),true,RequestMethod.POST,"https://api.service.example/collectionDialog", new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                       Log.e("bookMark",response.get());
                        BaseData base=JsonUtils.fromJson(response.get(),BaseData.class);
                        if (base.getErrCode()==0){
                            int index = bookmarkAdapt.root.getCollectionList().indexOf(item);
                            // An index of -1 means the item is no longer in the list, so removal
                            // and the animation are skipped.
                            if (index >= 0) {
                                bookmarkAdapt.root.getCollectionList().remove(index);
                                // The empty image is shown again once the last bookmark is
                                // removed.
                                if (bookmarkAdapt.root.getCollectionList().size()==0){
                                    empty.setVisibility(View.VISIBLE);
                                }
                                // Notifying with the same index keeps the animation in step with
                                // the list change. For example, removing index 2 of 5 moves the
                                // rows at 3 and 4 up by one.
                                bookmarkAdapt.notifyItemRemoved(index);
                            }
                            // The dialog closes only on error code 0. On any other code, or in
                            // onFailed, it stays open.
                            dialog_delete.dismiss();
                        }

                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {

                    }
                });
                break;
            case R.id.dialog_delete_cancle:
                dialog_delete.dismiss();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bookmark;
    }
}
