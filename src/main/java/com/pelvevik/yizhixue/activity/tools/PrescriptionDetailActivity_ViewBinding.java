/*
 * Looks up every view that PrescriptionDetailActivity uses, by resource id, and stores each one in
 * the same-named field of the activity; unbind clears them all again. Most views come in pairs, a
 * name and that name with _n. The rest are back, cover, share and collection images and one
 * MyRecyclerView, re_zhailu, beside tv_zhailu. Binding must finish before the activity touches
 * these fields. After unbind they are null, so any later use throws NullPointerException. This
 * class attaches no listeners.
 */
package com.pelvevik.yizhixue.activity.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.MyRecyclerView;

public class PrescriptionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null here means the bindings were
   * already cleared.
   */
  private PrescriptionDetailActivity target;

  /**
   * Searches under the window's decor view, so the activity's content view must already be set, or
   * every lookup fails.
   */
  public PrescriptionDetailActivity_ViewBinding(PrescriptionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view; every id must be found under source, or construction stops at the first
   * one that is missing.
   */
  public PrescriptionDetailActivity_ViewBinding(PrescriptionDetailActivity target, View source) {
    this.target = target;

    // Each call finds the id under source and casts it to the given class. If the view is missing
    // or of another type, it throws IllegalStateException that quotes the given field text, so
    // that text should name the field it fills.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Field names match the R.id names one to one, so renaming an id in the layout needs the same
    // rename here and in the activity.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // iv_cover must be an ImageView (or subclass) in the layout, or the cast fails when the
    // activity is created.
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    // From here, views are bound in name/_n pairs one after another. Adding a pair means adding
    // both lines here and both nulls in unbind. The lookups are independent, so their order does
    // not matter.
    target.tv_pinyin = Utils.findRequiredViewAsType(source, R.id.tv_pinyin, "field 'tv_pinyin'", TextView.class);
    target.tv_pinyin_n = Utils.findRequiredViewAsType(source, R.id.tv_pinyin_n, "field 'tv_pinyin_n'", TextView.class);
    target.tv_yingwen = Utils.findRequiredViewAsType(source, R.id.tv_yingwen, "field 'tv_yingwen'", TextView.class);
    target.tv_yingwen_n = Utils.findRequiredViewAsType(source, R.id.tv_yingwen_n, "field 'tv_yingwen_n'", TextView.class);
    target.tv_bieming = Utils.findRequiredViewAsType(source, R.id.tv_bieming, "field 'tv_bieming'", TextView.class);
    target.tv_bieming_n = Utils.findRequiredViewAsType(source, R.id.tv_bieming_n, "field 'tv_bieming_n'", TextView.class);
    target.tv_laiyuan = Utils.findRequiredViewAsType(source, R.id.tv_laiyuan, "field 'tv_laiyuan'", TextView.class);
    target.tv_laiyuan_n = Utils.findRequiredViewAsType(source, R.id.tv_laiyuan_n, "field 'tv_laiyuan_n'", TextView.class);
    target.tv_xingzhuang = Utils.findRequiredViewAsType(source, R.id.tv_xingzhuang, "field 'tv_xingzhuang'", TextView.class);
    target.tv_xingzhuang_n = Utils.findRequiredViewAsType(source, R.id.tv_xingzhuang_n, "field 'tv_xingzhuang_n'", TextView.class);
    target.tv_hanliang = Utils.findRequiredViewAsType(source, R.id.tv_hanliang, "field 'tv_hanliang'", TextView.class);
    target.tv_hanliang_n = Utils.findRequiredViewAsType(source, R.id.tv_hanliang_n, "field 'tv_hanliang_n'", TextView.class);
    target.tv_xingwei = Utils.findRequiredViewAsType(source, R.id.tv_xingwei, "field 'tv_xingwei'", TextView.class);
    target.tv_xingwei_n = Utils.findRequiredViewAsType(source, R.id.tv_xingwei_n, "field 'tv_xingwei_n'", TextView.class);
    target.tv_guijing = Utils.findRequiredViewAsType(source, R.id.tv_guijing, "field 'tv_guijing'", TextView.class);
    target.tv_guijing_n = Utils.findRequiredViewAsType(source, R.id.tv_guijing_n, "field 'tv_guijing_n'", TextView.class);
    target.tv_gongneng = Utils.findRequiredViewAsType(source, R.id.tv_gongneng, "field 'tv_gongneng'", TextView.class);
    target.tv_gongneng_n = Utils.findRequiredViewAsType(source, R.id.tv_gongneng_n, "field 'tv_gongneng_n'", TextView.class);
    target.tv_yongfa = Utils.findRequiredViewAsType(source, R.id.tv_yongfa, "field 'tv_yongfa'", TextView.class);
    target.tv_yongfa_n = Utils.findRequiredViewAsType(source, R.id.tv_yongfa_n, "field 'tv_yongfa_n'", TextView.class);
    target.tv_zhucang = Utils.findRequiredViewAsType(source, R.id.tv_zhucang, "field 'tv_zhucang'", TextView.class);
    target.tv_zhucang_n = Utils.findRequiredViewAsType(source, R.id.tv_zhucang_n, "field 'tv_zhucang_n'", TextView.class);
    // Every TextView in this list is required, so a layout variant that leaves out any one of them
    // makes binding throw before the activity can fill it.
    target.tv_chuchu = Utils.findRequiredViewAsType(source, R.id.tv_chuchu, "field 'tv_chuchu'", TextView.class);
    target.tv_chuchu_n = Utils.findRequiredViewAsType(source, R.id.tv_chuchu_n, "field 'tv_chuchu_n'", TextView.class);
    target.tv_yuanxing = Utils.findRequiredViewAsType(source, R.id.tv_yuanxing, "field 'tv_yuanxing'", TextView.class);
    target.tv_yuanxing_n = Utils.findRequiredViewAsType(source, R.id.tv_yuanxing_n, "field 'tv_yuanxing_n'", TextView.class);
    target.tv_yaoli = Utils.findRequiredViewAsType(source, R.id.tv_yaoli, "field 'tv_yaoli'", TextView.class);
    target.tv_yaoli_n = Utils.findRequiredViewAsType(source, R.id.tv_yaoli_n, "field 'tv_yaoli_n'", TextView.class);
    target.tv_paozhi = Utils.findRequiredViewAsType(source, R.id.tv_paozhi, "field 'tv_paozhi'", TextView.class);
    target.tv_paozhi_n = Utils.findRequiredViewAsType(source, R.id.tv_paozhi_n, "field 'tv_paozhi_n'", TextView.class);
    target.tv_shengtai = Utils.findRequiredViewAsType(source, R.id.tv_shengtai, "field 'tv_shengtai'", TextView.class);
    target.tv_shengtai_n = Utils.findRequiredViewAsType(source, R.id.tv_shengtai_n, "field 'tv_shengtai_n'", TextView.class);
    target.tv_zaipei = Utils.findRequiredViewAsType(source, R.id.tv_zaipei, "field 'tv_zaipei'", TextView.class);
    target.tv_zaipei_n = Utils.findRequiredViewAsType(source, R.id.tv_zaipei_n, "field 'tv_zaipei_n'", TextView.class);
    target.tv_huaxue = Utils.findRequiredViewAsType(source, R.id.tv_huaxue, "field 'tv_huaxue'", TextView.class);
    target.tv_huaxue_n = Utils.findRequiredViewAsType(source, R.id.tv_huaxue_n, "field 'tv_huaxue_n'", TextView.class);
    target.tv_guige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tv_guige'", TextView.class);
    target.tv_guige_n = Utils.findRequiredViewAsType(source, R.id.tv_guige_n, "field 'tv_guige_n'", TextView.class);
    target.tv_chufang = Utils.findRequiredViewAsType(source, R.id.tv_chufang, "field 'tv_chufang'", TextView.class);
    target.tv_chufang_n = Utils.findRequiredViewAsType(source, R.id.tv_chufang_n, "field 'tv_chufang_n'", TextView.class);
    target.tv_zhifa = Utils.findRequiredViewAsType(source, R.id.tv_zhifa, "field 'tv_zhifa'", TextView.class);
    target.tv_zhifa_n = Utils.findRequiredViewAsType(source, R.id.tv_zhifa_n, "field 'tv_zhifa_n'", TextView.class);
    target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", TextView.class);
    target.tv_beizhu_n = Utils.findRequiredViewAsType(source, R.id.tv_beizhu_n, "field 'tv_beizhu_n'", TextView.class);
    target.tv_zhuyi = Utils.findRequiredViewAsType(source, R.id.tv_zhuyi, "field 'tv_zhuyi'", TextView.class);
    target.tv_zhuyi_n = Utils.findRequiredViewAsType(source, R.id.tv_zhuyi_n, "field 'tv_zhuyi_n'", TextView.class);
    // re_zhailu is the only list view and has no _n partner. It is cast to MyRecyclerView, so the
    // layout must declare that type or a subclass.
    target.re_zhailu = Utils.findRequiredViewAsType(source, R.id.re_zhailu, "field 're_zhailu'", MyRecyclerView.class);
    // tv_zhailu, like re_zhailu, has no _n partner bound here.
    target.tv_zhailu = Utils.findRequiredViewAsType(source, R.id.tv_zhailu, "field 'tv_zhailu'", TextView.class);
    target.tv_duhai = Utils.findRequiredViewAsType(source, R.id.tv_duhai, "field 'tv_duhai'", TextView.class);
    target.tv_duhai_n = Utils.findRequiredViewAsType(source, R.id.tv_duhai_n, "field 'tv_duhai_n'", TextView.class);
    target.tv_fufang = Utils.findRequiredViewAsType(source, R.id.tv_fufang, "field 'tv_fufang'", TextView.class);
    target.tv_fufang_n = Utils.findRequiredViewAsType(source, R.id.tv_fufang_n, "field 'tv_fufang_n'", TextView.class);
    target.tv_gejia = Utils.findRequiredViewAsType(source, R.id.tv_gejia, "field 'tv_gejia'", TextView.class);
    target.tv_gejia_n = Utils.findRequiredViewAsType(source, R.id.tv_gejia_n, "field 'tv_gejia_n'", TextView.class);
    target.tv_zhiji = Utils.findRequiredViewAsType(source, R.id.tv_zhiji, "field 'tv_zhiji'", TextView.class);
    target.tv_zhiji_n = Utils.findRequiredViewAsType(source, R.id.tv_zhiji_n, "field 'tv_zhiji_n'", TextView.class);
    target.tv_linchuang = Utils.findRequiredViewAsType(source, R.id.tv_linchuang, "field 'tv_linchuang'", TextView.class);
    // tv_linchaung_n is spelled this way in both the field and the id, so renaming only one side
    // breaks the build or the lookup.
    target.tv_linchaung_n = Utils.findRequiredViewAsType(source, R.id.tv_linchaung_n, "field 'tv_linchaung_n'", TextView.class);
    target.tv_jianbei = Utils.findRequiredViewAsType(source, R.id.tv_jianbei, "field 'tv_jianbei'", TextView.class);
    target.tv_jianbei_n = Utils.findRequiredViewAsType(source, R.id.tv_jianbei_n, "field 'tv_jianbei_n'", TextView.class);
    // tv_jianbie and tv_jianbei are separate ids and fields, each bound with its own _n partner.
    target.tv_jianbie = Utils.findRequiredViewAsType(source, R.id.tv_jianbie, "field 'tv_jianbie'", TextView.class);
    target.tv_jianbie_n = Utils.findRequiredViewAsType(source, R.id.tv_jianbie_n, "field 'tv_jianbie_n'", TextView.class);
    // The share and collection images are bound but get no click listeners in this class.
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.iv_collection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
  }

  @Override
  public void unbind() {
    PrescriptionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Releases this object's reference to the activity before its fields are cleared.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so code that runs after
    // unbind sees null rather than views of a torn-down layout.
    target.iv_back = null;
    target.tv_name = null;
    target.iv_cover = null;
    target.tv_pinyin = null;
    target.tv_pinyin_n = null;
    target.tv_yingwen = null;
    target.tv_yingwen_n = null;
    target.tv_bieming = null;
    target.tv_bieming_n = null;
    target.tv_laiyuan = null;
    target.tv_laiyuan_n = null;
    target.tv_xingzhuang = null;
    target.tv_xingzhuang_n = null;
    target.tv_hanliang = null;
    target.tv_hanliang_n = null;
    target.tv_xingwei = null;
    target.tv_xingwei_n = null;
    target.tv_guijing = null;
    target.tv_guijing_n = null;
    target.tv_gongneng = null;
    target.tv_gongneng_n = null;
    target.tv_yongfa = null;
    target.tv_yongfa_n = null;
    target.tv_zhucang = null;
    target.tv_zhucang_n = null;
    target.tv_chuchu = null;
    target.tv_chuchu_n = null;
    target.tv_yuanxing = null;
    target.tv_yuanxing_n = null;
    target.tv_yaoli = null;
    target.tv_yaoli_n = null;
    target.tv_paozhi = null;
    target.tv_paozhi_n = null;
    target.tv_shengtai = null;
    target.tv_shengtai_n = null;
    target.tv_zaipei = null;
    target.tv_zaipei_n = null;
    target.tv_huaxue = null;
    target.tv_huaxue_n = null;
    target.tv_guige = null;
    target.tv_guige_n = null;
    target.tv_chufang = null;
    target.tv_chufang_n = null;
    target.tv_zhifa = null;
    target.tv_zhifa_n = null;
    target.tv_beizhu = null;
    target.tv_beizhu_n = null;
    target.tv_zhuyi = null;
    target.tv_zhuyi_n = null;
    // re_zhailu is cleared like the TextViews; its adapter is left untouched here.
    target.re_zhailu = null;
    target.tv_zhailu = null;
    target.tv_duhai = null;
    target.tv_duhai_n = null;
    target.tv_fufang = null;
    target.tv_fufang_n = null;
    target.tv_gejia = null;
    target.tv_gejia_n = null;
    target.tv_zhiji = null;
    target.tv_zhiji_n = null;
    target.tv_linchuang = null;
    target.tv_linchaung_n = null;
    target.tv_jianbei = null;
    target.tv_jianbei_n = null;
    target.tv_jianbie = null;
    target.tv_jianbie_n = null;
    target.iv_share = null;
    // Every field bound in the constructor must also be cleared here; a field left out keeps its
    // view after unbind.
    target.iv_collection = null;
  }
}
