/*
 * Builds a dialog anchored to the bottom of the screen with up to three linked wheels for picking
 * a province, city and district from a list of ProvinceModel, and hands the chosen names and an id
 * to SelectAddressInterface. The constructor flattens the model tree into id and name arrays keyed
 * by parent id. It then fills the province wheel and cascades: updateCities resets the city wheel
 * and calls updateAreas, which resets the district wheel and sets areaId. Wheel moves reach
 * onChanged and rerun that cascade from the level that moved. Confirm copies the working positions
 * into the saved ones that showDialog restores.
 */
package com.pelvevik.yizhixue.city.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.city.model.CityModel;
import com.pelvevik.yizhixue.city.model.DistrictModel;
import com.pelvevik.yizhixue.city.model.ProvinceModel;
import com.pelvevik.yizhixue.city.view.adapter.ArrayWheelAdapter;
import com.pelvevik.yizhixue.city.view.inter.OnWheelChangedListener;
import com.pelvevik.yizhixue.city.view.inter.SelectAddressInterface;
import com.pelvevik.yizhixue.util.L;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectAddressDialog implements OnClickListener, OnWheelChangedListener {
	/**
	 * STYLE_ONE hides the city and district wheels and STYLE_TWO hides the district wheel; the
	 * confirm button reports an address only for a type other than these two.
	 */
	public static final int STYLE_ONE = 1;
	public static final int STYLE_TWO = 2;
	public static final int STYLE_THREE = 3;
	private Activity context;
	private SelectAddressInterface selectAdd;
	private List<ProvinceModel> provinceList;
	private List<CityModel> cityList;
	private List<DistrictModel> districtList;
	private Dialog overdialog;
	/**
	 * Working indexes that track the wheels as they move; confirm copies them into the
	 * mCurrent...Position fields, so cancel leaves the restored positions unchanged.
	 */
	private int provincePosition, cityPosition, districtPosition;
	private int type;
	/**
	 * Read only by updateCities, which rebuilds the city wheel while this is false; it holds the
	 * field default during construction and is set to false afterwards.
	 */
	private boolean isMyDatas;

	private WheelView mViewProvince; // 省
	private WheelView mViewCity; // 市
	private WheelView mViewDistrict; // 区
	private Button mBtnConfirm;// 确定
	private Button mBtnCancel;// 取消

	protected String mCurrentProviceName;// 当前省的名称
	protected int mCurrentProviceNamePosition;// 当前省的名称的位置
	protected String mCurrentCityName;// 当前市的名称
	protected int mCurrentCityNamePosition;// 当前市的名称的位置
	protected int mCurrentDistrictNamePosition;// 当前区的名称的位置
	protected String mCurrentCityId;// 当前市的ID
	protected Map<String, String[]> mCitisNamesMap = new HashMap<String, String[]>();// 市 key 省ID value 市名数组
	protected Map<String, String[]> mCitisIdsMap = new HashMap<String, String[]>();// 市 key 省ID value 市ID数组

	protected String[] mProvinceIds;// 省ID

	protected Map<String, String[]> mDistrictNamesMap = new HashMap<String, String[]>();// 区 key 市ID value 区名数组

	protected Map<String, String[]> mDistrictIdsMap = new HashMap<String, String[]>();// 区 key 市ID value 区ID数组

	protected Map<String, String> mZipcodeNamesMap = new HashMap<String, String>();

	protected Map<String, String> mZipcodeIdsMap = new HashMap<String, String>();// 区 key 区ID value 区名

	protected String mCurrentDistrictName = "";// 当前区的名称

	protected String mCurrentDistrictId = "";// 当前区的ID

	/**
	 * Id passed on confirm: a district id, the city id when the city has no district list, or the
	 * province id when the province has no cities.
	 */
	protected String areaId = "";// 地址ID

	protected String[] mProvinceNames;
	protected String mCurrentProviceId;

	private ArrayWheelAdapter<String> cityAdapter;

	private ArrayWheelAdapter<String> areaAdapter;

	public SelectAddressDialog(Activity context, SelectAddressInterface selectAdd, int type,
			List<ProvinceModel> provinceList) {
		this.selectAdd = selectAdd;
		this.type = type;
		this.context = context;
		this.provinceList = provinceList;

		View inflate = View.inflate(context, R.layout.dialog_select_address, null);
		mViewProvince = (WheelView) inflate.findViewById(R.id.id_province);
		mViewCity = (WheelView) inflate.findViewById(R.id.id_city);
		mViewDistrict = (WheelView) inflate.findViewById(R.id.id_district);
		// Hidden wheels are still built and filled below, so the cascade and areaId work the same
		// for every type.
		if (STYLE_TWO == this.type) {
			mViewDistrict.setVisibility(View.GONE);
		}

		if (STYLE_ONE == this.type) {
			mViewDistrict.setVisibility(View.GONE);
			mViewCity.setVisibility(View.GONE);
		}

		mBtnConfirm = (Button) inflate.findViewById(R.id.btn_confirm);
		mBtnCancel = (Button) inflate.findViewById(R.id.btn_cancel);

		overdialog = new Dialog(context, R.style.dialog_lhp);
		Window window2 = overdialog.getWindow();
		// 设置窗口动画
		window2.setWindowAnimations(R.style.mystyle);
		overdialog.setContentView(inflate);
		overdialog.setCanceledOnTouchOutside(false);
		setUpListener();
		setUpData();
		isMyDatas = false;
	}

	public void showDialog() {
		if (overdialog != null) {

			if (null != mViewProvince) {
				mViewProvince.setCurrentItem(mCurrentProviceNamePosition);
			}

			if (null != mViewCity) {
				mViewCity.setCurrentItem(mCurrentCityNamePosition);
			}

			if (null != mViewDistrict) {
				mViewDistrict.setCurrentItem(mCurrentDistrictNamePosition);
			}
			overdialog.show();
			// Layout changes are applied after show(): decor padding is removed and the window is
			// stretched to full width and pinned to the bottom.
			Window window = overdialog.getWindow();
			window.getDecorView().setPadding(0, 0, 0, 0);
			WindowManager.LayoutParams params = window.getAttributes();
			params.width = LayoutParams.MATCH_PARENT;
			params.height = LayoutParams.WRAP_CONTENT;
			window.setGravity(Gravity.BOTTOM);
			window.setAttributes(params);
		}
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (wheel == mViewProvince) {
			updateCities();
		} else if (wheel == mViewCity) {
			updateAreas();
		} else if (wheel == mViewDistrict) {
			// newValue indexes the arrays of mCurrentCityId, which updateAreas set when the city
			// wheel last changed.
			mCurrentDistrictId = mDistrictIdsMap.get(mCurrentCityId)[newValue];
			mCurrentDistrictName = mDistrictNamesMap.get(mCurrentCityId)[newValue];
			districtPosition = newValue;
			areaId = mCurrentDistrictId;
			L.w("区id", areaId);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_confirm:
			// Types 1 and 2 close without a callback; other types send the three names joined by
			// spaces, e.g. "P C D", together with areaId.
			if (STYLE_TWO == type || STYLE_ONE == type) {
			} else {
				this.selectAdd.setAreaString(
						mCurrentProviceName + " " + mCurrentCityName + " " + mCurrentDistrictName, areaId);
			}
			// Positions are saved for every type, so the next showDialog reopens on this
			// selection.
			mCurrentProviceNamePosition = provincePosition;
			mCurrentCityNamePosition = cityPosition;
			mCurrentDistrictNamePosition = districtPosition;
			overdialog.cancel();
			break;
		case R.id.btn_cancel:
			overdialog.cancel();
			break;
		default:
			break;
		}

	}

	private void setUpData() {
		initProvinceDatas(provinceList);
	}

	private void setUpListener() {
		// 添加change事件
		mViewProvince.addChangingListener(this);
		// 添加change事件
		mViewCity.addChangingListener(this);
		// 添加change事件
		mViewDistrict.addChangingListener(this);
		// 添加onclick事件
		mBtnConfirm.setOnClickListener(this);
		// 添加onclick事件
		mBtnCancel.setOnClickListener(this);
	}

	private void initProvinceDatas(List<ProvinceModel> provinceList) {
		// 如果当前默认值为空,设初始值为list第一个
		if (provinceList != null && !provinceList.isEmpty()) {
			mCurrentProviceId = provinceList.get(0).getPid();
			List<CityModel> cityList = provinceList.get(0).getCityList();
			if (cityList != null && !cityList.isEmpty()) {
				mCurrentCityId = cityList.get(0).getCid();
				List<DistrictModel> districtList2 = cityList.get(0).getDistrictList();
				if (districtList2 != null && !districtList2.isEmpty()) {
					mCurrentDistrictId = districtList2.get(0).getAid();
					areaId = districtList2.get(0).getAid();
				}
			}
		}
		mProvinceIds = new String[provinceList.size()];
		mProvinceNames = new String[provinceList.size()];
		for (int i = 0; i < provinceList.size(); i++) {
			// 遍历所有省的数据
			mProvinceIds[i] = provinceList.get(i).getPid();
			mProvinceNames[i] = provinceList.get(i).getName();
			// A province with a null city list gets no entry in either city map, so updateCities
			// treats it as having no cities.
			if (provinceList.get(i).getCityList() != null) {
				// Assigns the cityList field, which ends up holding the last province's cities.
				cityList = provinceList.get(i).getCityList();
				String[] cityNames = new String[cityList.size()];
				String[] cityId = new String[cityList.size()];
				for (int j = 0; j < cityList.size(); j++) {
					// 遍历省下面的所有市的数据
					cityId[j] = cityList.get(j).getCid();
					cityNames[j] = cityList.get(j).getName();
					// A city with a null district list gets no entry in the district maps, so
					// updateAreas falls back to the city id.
					if (cityList.get(j).getDistrictList() != null) {
						List<DistrictModel> districtList = cityList.get(j).getDistrictList();
						String[] districtNames = new String[districtList.size()];
						String[] districtIds = new String[districtList.size()];
						for (int k = 0; k < districtList.size(); k++) {
							// 遍历市下面所有区/县的数据
							DistrictModel districtModel = new DistrictModel(districtList.get(k).getName(),
									districtList.get(k).getAid());
							// 区/县ID对应的名称，保存到mZipcodeIdsMap
							mZipcodeIdsMap.put(districtList.get(k).getAid(), districtList.get(k).getName());
							districtNames[k] = districtModel.getName();
							districtIds[k] = districtModel.getAid();
						}
						mDistrictIdsMap.put(cityId[j], districtIds);

						mDistrictNamesMap.put(cityId[j], districtNames);
					}
				}
				mCitisNamesMap.put(provinceList.get(i).getPid(), cityNames);
				mCitisIdsMap.put(provinceList.get(i).getPid(), cityId);
			}
		}

		mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(context, mProvinceNames));
		// 设置可见条目数量
		mViewProvince.setVisibleItems(7);
		mViewCity.setVisibleItems(7);
		mViewDistrict.setVisibleItems(7);
		updateCities();
		// Reruns the district update only when the current province has at least one city id,
		// because updateAreas indexes that array.
		if (mCitisIdsMap.get(mCurrentProviceId) != null && mCitisIdsMap.get(mCurrentProviceId).length > 0) {
			updateAreas();
		}
	}

	/**
	 * 根据当前的市/省，更新区WheelView的信息
	 */
	private void updateAreas() {
		// Indexes the arrays of mCurrentProviceId, so updateCities must set the province id before
		// calling this.
		int pCurrent = mViewCity.getCurrentItem();
		cityPosition = pCurrent;
		mCurrentCityId = mCitisIdsMap.get(mCurrentProviceId)[pCurrent];
		mCurrentCityName = mCitisNamesMap.get(mCurrentProviceId)[pCurrent];
		String[] names = mDistrictNamesMap.get(mCurrentCityId);
		String[] ids = mDistrictIdsMap.get(mCurrentCityId);
		// A one-item placeholder keeps the district wheel non-empty and makes names[0] valid.
		if (names == null) {
			names = new String[] { "" };
		}
		mCurrentDistrictName = names[0];
		areaAdapter = new ArrayWheelAdapter<String>(context, names);
		mViewDistrict.setViewAdapter(areaAdapter);
		mViewDistrict.setCurrentItem(0);
		// 市下没有区时使用市ID
		areaId = ids != null ? ids[0] : mCurrentCityId;
		L.w("区id", areaId);
	}

	/**
	 * 根据当前的省，更新市WheelView的信息
	 */
	private void updateCities() {
		// The province wheel's index selects the id and name from the arrays built in
		// initProvinceDatas.
		int pCurrent = mViewProvince.getCurrentItem();
		provincePosition = pCurrent;
		if (mProvinceIds != null) {
			mCurrentProviceId = mProvinceIds[pCurrent];
			mCurrentProviceName = mProvinceNames[pCurrent];
			if (!isMyDatas) {
				String[] names = mCitisNamesMap.get(mCurrentProviceId);
				// A null or empty city array becomes a single blank item so the wheel always has
				// one row.
				if (names == null || names.length == 0) {
					names = new String[] { "" };
				}
				cityAdapter = new ArrayWheelAdapter<String>(context, names);
				mViewCity.setViewAdapter(cityAdapter);
				// Resetting to the first city keeps the index that updateAreas reads within the
				// new province's arrays.
				mViewCity.setCurrentItem(0);
				if (!Arrays.equals(names, new String[] { "" })) {
					updateAreas();
				} else {
					// With no cities, both names are shown as "无", the district wheel is blanked,
					// and the province id becomes areaId.
					String[] areas = new String[] { "" };
					mCurrentCityName = "无";
					mCurrentDistrictName = "无";
					areaAdapter = new ArrayWheelAdapter<String>(context, areas);
					mViewDistrict.setViewAdapter(areaAdapter);
					mViewDistrict.setCurrentItem(0);
					areaId = provinceList.get(provincePosition).getPid();
				}
			}
		}
	}

	private void showSelectedResult() {
	}

}
