/*
 * Binding for TeamSelectListActivity: the constructors find each annotated view by id in a root
 * view and assign it to the matching activity field, and unbind clears those fields again. The
 * one-argument constructor uses the activity's decor view as root, so it only finds views once the
 * layout has been set. A missing view or a wrong type fails at lookup, with the field name in the
 * message.
 */
package com.pelvevik.yizhixue.activity.teamcount;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.yizhixue.R;

public class TeamSelectListActivity_ViewBinding implements Unbinder {
  private TeamSelectListActivity target;

  public TeamSelectListActivity_ViewBinding(TeamSelectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamSelectListActivity_ViewBinding(TeamSelectListActivity target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared type, so a layout view of another class fails here
    // rather than on later use.
    target.team_select_list = Utils.findRequiredViewAsType(source, R.id.team_select_list, "field 'team_select_list'", ListView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.commit_layout = Utils.findRequiredViewAsType(source, R.id.commit_layout, "field 'commit_layout'", RelativeLayout.class);
    target.allStaff_layout = Utils.findRequiredViewAsType(source, R.id.allStaff_layout, "field 'allStaff_layout'", LinearLayout.class);
    target.right_view = Utils.findRequiredViewAsType(source, R.id.right_view, "field 'right_view'", ImageView.class);
  }

  @Override
  public void unbind() {
    TeamSelectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a second unbind call hit the
    // IllegalStateException above.
    this.target = null;

    target.team_select_list = null;
    target.tvSubTitle = null;
    target.commit_layout = null;
    target.allStaff_layout = null;
    target.right_view = null;
  }
}
