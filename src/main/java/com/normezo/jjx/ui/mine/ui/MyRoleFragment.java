/*
 * Lets the user view and change their roles: one list holds the roles they have, and another holds
 * every role. The presenter loads both after the enter animation ends, and showRole fills the
 * adapters. The save button toggles editing. While editing, tapping a held role removes it and
 * clears its mark in the full list, and tapping a role in the full list adds it to or drops it
 * from the held list, matched by role id. Leaving edit mode sends the held ids to switchRole, and
 * onRoleSwitched posts a RoleChangedEvent and clears the marks.
 */
package com.normezo.jjx.ui.mine.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normezo.jjx.R;
import com.normezo.jjx.base.BaseFragment;
import com.normezo.jjx.ui.mine.adapter.AllRoleAdapter;
import com.normezo.jjx.ui.mine.adapter.UserRoleAdapter;
import com.normezo.jjx.ui.mine.bean.RoleBean;
import com.normezo.jjx.ui.mine.wallet.RoleContract;
import com.normezo.jjx.ui.mine.presenter.RolePresenter;
import com.normezo.jjx.ui.task.event.RoleChangedEvent;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class MyRoleFragment extends BaseFragment<RolePresenter> implements RoleContract.RoleView {


    @BindView(R.id.iv_child_back)
    ImageView mIvChildBack;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_user_role)
    TextView mTvUserRole;
    @BindView(R.id.rv_user_role)
    RecyclerView mRvUserRole;
    @BindView(R.id.tv_all_role)
    TextView mTvAllRole;
    @BindView(R.id.rv_all_role)
    RecyclerView mRvAllRole;

    /**
     * Flipped by each save-button tap and also turned on by showRoleEmpty; item taps in both lists
     * do nothing while it is false.
     */
    private boolean editing = false;
    /**
     * Held roles; showRole replaces this with the server list only when that list is non-empty.
     */
    private List<RoleBean.UserRoleBean> userRoles;
    private List<RoleBean.RoleListBean> allRoles;
    private UserRoleAdapter userRoleAdapter;
    private AllRoleAdapter allRoleAdapter;


    @Override
    protected void initView() {
        mRlTitle.setVisibility(View.GONE);
        mViewTitle.setVisibility(View.GONE);

        FlexboxLayoutManager userRoleLayoutManager = new FlexboxLayoutManager(_mActivity);
        userRoleLayoutManager.setFlexWrap(1);
        userRoleLayoutManager.setFlexDirection(0);
        userRoleLayoutManager.setAlignItems(4);
        userRoleLayoutManager.setJustifyContent(0);
        userRoles = new ArrayList<>();
        mRvUserRole.setLayoutManager(userRoleLayoutManager);
        userRoleAdapter = new UserRoleAdapter(R.layout.adapter_user_role, userRoles);
        mRvUserRole.setAdapter(userRoleAdapter);

        // While editing, a tap on a held role unmarks every role with the same id in the full
        // list, removes the tapped entry, and hides the held section once it is empty.
        userRoleAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (editing) {
                RoleBean.UserRoleBean userRole = userRoles.get(position);
                for (int i = 0; i < allRoles.size(); i++) {
                    if (userRole.getRole_id() == allRoles.get(i).getRole_id()) {
                        allRoles.get(i).setSelected(false);
                    }
                }

                userRoles.remove(userRole);
                if (userRoles.isEmpty()) {
                    mTvUserRole.setVisibility(View.GONE);
                    mRvUserRole.setVisibility(View.GONE);
                }
                userRoleAdapter.notifyDataSetChanged();
                allRoleAdapter.notifyDataSetChanged();
            }
        });


        FlexboxLayoutManager allRoleLayoutManager = new FlexboxLayoutManager(_mActivity);
        allRoleLayoutManager.setFlexWrap(1);
        allRoleLayoutManager.setFlexDirection(0);
        allRoleLayoutManager.setAlignItems(4);
        allRoleLayoutManager.setJustifyContent(0);
        allRoles = new ArrayList<>();
        mRvAllRole.setLayoutManager(allRoleLayoutManager);
        allRoleAdapter = new AllRoleAdapter(R.layout.adapter_all_role, allRoles);
        mRvAllRole.setAdapter(allRoleAdapter);

        // While editing, a tap toggles the role. If it was selected, it is unmarked and held
        // entries with its id are removed; otherwise it is marked and a new held entry built from
        // its id and name is appended.
        allRoleAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (editing) {
                RoleBean.RoleListBean roleList = allRoles.get(position);
                if (roleList.isSelected()) {
                    roleList.setSelected(false);
                    if (!userRoles.isEmpty()) {
                        for (int i = 0; i < userRoles.size(); i++) {
                            if (roleList.getRole_id() == userRoles.get(i).getRole_id()) {
                                userRoles.remove(i);
                            }
                        }
                    }

                    if (userRoles.isEmpty()) {
                        mTvUserRole.setVisibility(View.GONE);
                        mRvUserRole.setVisibility(View.GONE);
                    }
                    userRoleAdapter.notifyDataSetChanged();
                    allRoleAdapter.notifyDataSetChanged();
                } else {
                    roleList.setSelected(true);
                    allRoleAdapter.notifyDataSetChanged();
                    RoleBean.UserRoleBean userRoleBean = new RoleBean.UserRoleBean(roleList.getRole_id(), roleList.getRole_name(), true);
                    userRoles.add(userRoleBean);
                    // Shown again because an earlier removal may have hidden the held section.
                    mTvUserRole.setVisibility(View.VISIBLE);
                    mRvUserRole.setVisibility(View.VISIBLE);
                    userRoleAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Loading waits until the enter animation has finished, and the presenter gets its context
     * before loadRole uses it.
     */
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        mPresenter.setContext(_mActivity);
        mPresenter.loadRole();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_role;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_child_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_child_back:
                pop();
                break;
            case R.id.tv_save:
                // The first tap enters edit mode and the next tap leaves it and submits, so one
                // button serves as both edit and save.
                editing = !editing;
                if (editing) {
                    mTvSave.setText("保存");
                    // Flags each held role as editable and selects every entry in the full list
                    // whose id matches a held role.
                    for (int i = 0; i < allRoles.size(); i++) {
                        for (int j = 0; !userRoles.isEmpty() && j < userRoles.size(); j++) {
                            userRoles.get(j).setEdit(true);
                            if (userRoles.get(j).getRole_id() == allRoles.get(i).getRole_id()) {
                                allRoles.get(i).setSelected(true);
                            }
                        }
                    }
                    userRoleAdapter.notifyDataSetChanged();
                    allRoleAdapter.notifyDataSetChanged();
                } else {
                    // With no held roles, an empty string is sent.
                    if (userRoles.isEmpty()) {
                        mPresenter.switchRole("");
                    } else {
                        // Joins the ids and cuts the trailing comma; for example, ids 3 and 7
                        // become "3,7," and then "3,7". The list is non-empty here, so there is
                        // always a comma to cut.
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < userRoles.size(); i++) {
                            int roleID = userRoles.get(i).getRole_id();
                            sb.append(roleID+",");
                        }
                        String roleIDs = sb.toString().substring(0,sb.toString().length()-1);
                        mPresenter.switchRole(roleIDs);
                    }
                }
                break;
        }
    }

    @Override
    public void showRole(RoleBean data) {
        // An empty server list hides the held section and leaves userRoles as it was.
        if (data.getUser_role().isEmpty()) {
            mTvUserRole.setVisibility(View.GONE);
            mRvUserRole.setVisibility(View.GONE);
        } else {
            mTvUserRole.setVisibility(View.VISIBLE);
            mRvUserRole.setVisibility(View.VISIBLE);
            userRoles = data.getUser_role();
            userRoleAdapter.setNewData(userRoles);
        }

        // The full list is always replaced, and the click handlers read it through the field, so
        // they see the new list.
        allRoles = data.getRole_list();
        allRoleAdapter.setNewData(allRoles);
    }

    public static MyRoleFragment newInstance() {
        return new MyRoleFragment();
    }

    @Override
    public void onRoleSwitched() {
        //通知刷新
        EventBusActivityScope.getDefault(_mActivity).post(new RoleChangedEvent());
        // Resets the button text and clears every edit flag and selection; editing was already set
        // to false by the tap that submitted.
        mTvSave.setText("编辑");
        for (int i = 0; i < userRoles.size(); i++) {
            userRoles.get(i).setEdit(false);
        }
        for (int i = 0; i < allRoles.size(); i++) {
            allRoles.get(i).setSelected(false);
        }
        userRoleAdapter.notifyDataSetChanged();
        allRoleAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRoleEmpty() {
        // Turns editing on without changing the button text, so role taps work at once and the
        // next save tap submits.
        editing = true;
    }
}
