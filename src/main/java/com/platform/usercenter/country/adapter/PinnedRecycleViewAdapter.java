/*
 * Backs a RecyclerView of country rows grouped under pinned section headers; each list element is
 * a CountryHeader, and its pinned flag picks the view type. Two flags choose what a row shows:
 * name and calling code, name only, or calling code only. Tapping a row records its code as a
 * favorite in shared preferences on a background thread, then reports the Country to the supplied
 * callback. Country rows draw dividers aligned between their name and prefix views, while headers
 * draw none.
 */
package com.platform.usercenter.country.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import com.garberex.appcompat.utils.COUIDisplayUtil;
import com.platform.usercenter.country.api.CallBack;
import com.platform.usercenter.country.bean.Country;
import com.platform.usercenter.country.bean.CountryHeader;
import com.platform.usercenter.country.bean.FavorCountry;
import com.platform.usercenter.countrycode.R;
import com.platform.usercenter.tools.json.JsonUtil;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;
import com.platform.usercenter.tools.thread.BackgroundExecutor;

import java.util.List;

public class PinnedRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

  /**
   * Raw list in which every element must be a CountryHeader, since getItemViewType and
   * onBindViewHolder cast each position to it.
   */
  private List countries;
  private boolean callingCodeOnly;
  private boolean nameOnly;
  private Context context;
  private boolean showFavorites;
  private CallBack callback;


  /**
   * When both search flags are true, countryNameSearch wins in onBindViewHolder because its branch
   * is tested first.
   */
  public PinnedRecycleViewAdapter(boolean callingCodeSearch,boolean countryNameSearch, List countries, Context context, boolean shouldShowFavorite,CallBack callBack) {
    this.countries = countries;
    this.callingCodeOnly = callingCodeSearch;
    this.nameOnly = countryNameSearch;
    this.context = context;
    this.showFavorites = shouldShowFavorite;
    this.callback = callBack;
  }


  private static class MyCountryViewHolder extends RecyclerView.ViewHolder implements COUIRecyclerView.ICOUIDividerDecorationInterface {
    public TextView nameView;
    public TextView prefixView;

    public MyCountryViewHolder(View itemView) {
      super(itemView);
      this.nameView = itemView.findViewById(R.id.country);
      this.prefixView = itemView.findViewById(R.id.mobile_prefix);
    }

    /**
     * The divider decoration starts at the name view and ends at the prefix view, so a row's
     * divider spans from the name text to the calling code.
     */
    @Override
    public View getDividerEndAlignView() {
      return this.prefixView;
    }

    @Override
    public View getDividerStartAlignView() {
      return this.nameView;
    }
    @Override
    public boolean drawDivider() {
      return true;
    }
  }

  private static class HeaderViewHolder extends RecyclerView.ViewHolder implements COUIRecyclerView.ICOUIDividerDecorationInterface {
    public TextView titleView;

    public HeaderViewHolder(View itemView) {
      super(itemView);
      this.titleView = itemView.findViewById(R.id.pinned_header);
    }
    @Override
    public boolean drawDivider() {
      return false;
    }

  }

  /**
   * Read-modify-write of the favorites JSON: an empty stored string starts a fresh FavorCountry,
   * otherwise the stored one is parsed. The code is then moved to the front, and the result is
   * written back with apply.
   */
  private static void saveFavorCountry(Context context, String countryCode) {
    String rawFavorCountryStr = SPreferenceCommonHelper.getString(context,"key_favor_select_country_callingcode");
    FavorCountry favorCountry = new FavorCountry();
    if (!"".equals(rawFavorCountryStr)){
      favorCountry = (FavorCountry) JsonUtil.fromJson(rawFavorCountryStr,FavorCountry.class);
    }
    favorCountry.addFavorCountry(countryCode);
    String newFavorCountry = JsonUtil.toJson(favorCountry);
    SPreferenceCommonHelper.getPreferences(context).edit().putString("key_favor_select_country_callingcode",newFavorCountry).apply();
    UCLogUtil.logInfo("Select Country:PinnedRecycleViewAdapter", "Favor Country has been saved");
  }

  private void saveFavorCountryAsync(Context context, String countryCode) {
    // Keeps the preference read, the JSON parsing and the write off the calling thread, which for
    // a click listener is the main thread.
    BackgroundExecutor.getExecutor().execute(() -> saveFavorCountry(context,countryCode));
  }

  public List getCountries(){
    return countries;
  }

  @Override
  public int getItemCount() {
    return countries == null ? 0 : countries.size();
  }

  @Override
  public int getItemViewType(int position) {
    // 1: section header, 0: country row
    return  ((CountryHeader) countries.get(position)).pinned ? 1 : 0;
  }


  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof MyCountryViewHolder) {
      // nameOnly is checked before callingCodeOnly; in both single-field modes the prefix view is
      // hidden and nameView carries the chosen text, so callingCodeOnly puts the calling code in
      // nameView.
      if(nameOnly) {
        ((MyCountryViewHolder) holder).prefixView.setVisibility(View.GONE);
        ((MyCountryViewHolder)holder).nameView.setText(((CountryHeader)countries.get(position)).name);
      }else if (callingCodeOnly) {
        ((MyCountryViewHolder) holder).prefixView.setVisibility(View.GONE);
        ((MyCountryViewHolder)holder).nameView.setText(((CountryHeader)countries.get(position)).callingCode);
      }else{
        ((MyCountryViewHolder) holder).prefixView.setVisibility(View.VISIBLE);
        ((MyCountryViewHolder)holder).nameView.setText(((CountryHeader)countries.get(position)).name);
      }
      ((MyCountryViewHolder)holder).prefixView.setText(((CountryHeader)countries.get(position)).callingCode);
      // The favorite is saved asynchronously before the callback fires, so the callback does not
      // wait for the preference write to finish.
      holder.itemView.setOnClickListener((v)->{
        UCLogUtil.logInfo("Select Country:PinnedRecycleViewAdapter", "Item Click");
        CountryHeader country = (CountryHeader)countries.get(position);
        saveFavorCountryAsync(context, country.code);
        callback.callback((Country) countries.get(position));
      });
    }

    if (holder instanceof HeaderViewHolder) {
      TextView titleView = ((HeaderViewHolder)holder).titleView;
      titleView.setText(((CountryHeader)countries.get(position)).sectionTitle);
      // The first header sits 12dp from the top and later headers 16dp, converted to pixels for
      // the current display.
      int topMarginDp = position==0 ? 12 : 16;
      // The cast requires the title view's parent in item_pinned_header to be a RelativeLayout.
      RelativeLayout.LayoutParams layoutParams =(RelativeLayout.LayoutParams) titleView.getLayoutParams();
      layoutParams.topMargin = COUIDisplayUtil.dpToPx(titleView.getContext(), topMarginDp);
      titleView.setLayoutParams(layoutParams);

    }
  }


  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // Type 1 comes from getItemViewType for pinned elements; every other type inflates a country
    // row.
    if(viewType == 1){
      View itemView = inflater.inflate(R.layout.item_pinned_header, parent, false);
      return new HeaderViewHolder(itemView);
    }
    View itemView = inflater.inflate(R.layout.item_select_country_code, parent, false);
    return new MyCountryViewHolder(itemView);
  }
}
