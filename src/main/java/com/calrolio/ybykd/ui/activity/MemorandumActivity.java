/*
 * Manages the user's memos: it loads them into a list, adds a new memo or saves an edited one from
 * a single text box, and deletes a memo after confirmation. Each request starts from the signed
 * parameters built by params(), runs on the io scheduler and reports on the main thread. Every
 * request is held in one CompositeSubscription that onDestroy cancels. editId switches the text
 * box between add mode and edit mode: the adapter's edit callback sets it, and a successful save
 * clears it. Each successful add, edit or delete reloads the whole list from the server.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.BaseModel;
import com.calrolio.ybykd.entity.MemoLisModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.adapter.MemorandumAdapter;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 备忘录: 列表(memolis)、新增和编辑(memoadd, 编辑时带 id)、删除(memodel)
 */
public class MemorandumActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_memorandum)
    RecyclerView rvMemorandum;
    @BindView(R.id.et_memo)
    EditText etMemo;
    @BindView(R.id.bt_add_memo)
    Button btAddMemo;
    /**
     * Collects every request so onDestroy can cancel them together, before their callbacks reach
     * the destroyed views.
     */
    private CompositeSubscription compositeSubscription;
    private MemorandumAdapter adapter;
    /**
     * 正在编辑的备忘录 id, 新增时为 null
     */
    private String editId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memorandum);
        // Created before initView and getMemoList, because the first list request is added to it
        // immediately.
        compositeSubscription = new CompositeSubscription();
        initView();
        getMemoList();
    }

    private void initView() {
        tvTitle.setText("备忘录");
        rvMemorandum.setLayoutManager(new LinearLayoutManager(mcontext));
        adapter = new MemorandumAdapter();
        rvMemorandum.setAdapter(adapter);
        // Editing only loads the memo into the shared input and relabels the button; nothing is
        // sent until the button is pressed.
        adapter.setmOnMemoListener(new MemorandumAdapter.OnMemoListener() {
            @Override
            public void onEdit(String id, String content) {
                editId = id;
                etMemo.setText(content);
                btAddMemo.setText("保存");
            }

            @Override
            public void onDelete(final String id) {
                // The delete request is sent only from the positive button; the cancel button has
                // no listener and just dismisses the dialog.
                UiUtils.showAlerDialog(mcontext, "确定删除这条备忘录吗?", "删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delMemo(id);
                    }
                }, "取消", null);
            }
        });
    }

    /**
     * Every request here carries the same three fields: a sign computed from the fixed
     * "v1.doctauth" and the given method name, the time constant, and the user token. A fresh map
     * is returned on each call, so callers can add their own fields to it.
     */
    private HashMap<String, String> params(String method) {
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doctauth", method));
        map.put("time", Constants.TIME);
        map.put("access_user_token", MyApplication.getUserToken());
        return map;
    }

    private void getMemoList() {
        compositeSubscription.add(RetrofitManage.getInstance().getMemorandum(params("memolis"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MemoLisModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(mcontext, "请检查网络");
                    }

                    @Override
                    public void onNext(MemoLisModel model) {
                        // Only status 1 counts as success; in that case the adapter's data is
                        // replaced wholesale and redrawn, otherwise the server's message is
                        // toasted.
                        if (model.getStatus() == 1) {
                            adapter.setDatas(model.getData().getList());
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShortToast(mcontext, model.getMessage());
                        }
                    }
                }));
    }

    private void addMemo(String content) {
        // Both add and edit send the method "memoadd"; an edit differs only by the added "id"
        // field and by the endpoint chosen below.
        HashMap<String, String> map = params("memoadd");
        map.put("content", content);
        if (editId != null) {
            map.put("id", editId);
        }
        // The endpoint is chosen from editId at send time: with editId "12" the map carries id=12
        // and editMemorandum is called, while with null it carries no id and addMemorandum is
        // called.
        compositeSubscription.add((editId == null ? RetrofitManage.getInstance().addMemorandum(map)
                : RetrofitManage.getInstance().editMemorandum(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(mcontext, "请检查网络");
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        if (model.getStatus() == 1) {
                            // On success the form returns to add mode (id cleared, button
                            // relabelled, input emptied) and the list is reloaded to show the
                            // change; on failure the edit state is kept so the user can press save
                            // again.
                            editId = null;
                            btAddMemo.setText("添加");
                            etMemo.setText("");
                            getMemoList();
                        } else {
                            ToastUtils.showShortToast(mcontext, model.getMessage());
                        }
                    }
                }));
    }

    private void delMemo(String id) {
        HashMap<String, String> map = params("memodel");
        map.put("id", id);
        compositeSubscription.add(RetrofitManage.getInstance().delMemorandum(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(mcontext, "请检查网络");
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        if (model.getStatus() == 1) {
                            // The list is reloaded from the server rather than trimmed locally, so
                            // it reflects the server's state.
                            getMemoList();
                        } else {
                            ToastUtils.showShortToast(mcontext, model.getMessage());
                        }
                    }
                }));
    }

    @OnClick({R.id.iv_back, R.id.bt_add_memo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_add_memo:
                // Trimmed first, so input made only of spaces counts as empty and is rejected with
                // a toast.
                String content = etMemo.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShortToast(mcontext, "请输入备忘内容");
                } else {
                    addMemo(content);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every pending request so no callback runs against views of a finished activity.
        compositeSubscription.unsubscribe();
    }
}
