/*
 * Builds a screen of recommended apps from the entries in Recommanded.adList whose uid falls in
 * 100..199, split into top ads, one banner and the regular ads. When a network is active,
 * onCreateView splits the entries, shuffles the regular ads, puts the top ads in front and calls
 * setupAds, which deals each ad at random into a three-column grid or a one-column list. State is
 * shared through static lists (AdData.ads, HomeScreen.topAds, bannerAds) and through
 * InterstitialAds.screenWidth, which the view holders read to size their views. Tapping the
 * banner, a grid item or a list item opens its url with ACTION_VIEW.
 */
package com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.recommaned;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.GPSPhoneTracker.GPSrouteguide.GPSMobileTracker.R;
import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.HomeScreen;
import com.RalvaZa.GPSMapsNavigationDirections.NavigationDirections.commonclasses.InterstitialAds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;

public final class RecommendedFragment extends Fragment {

	AdLoader adLoader = new AdLoader();
	int selectedIndex = 0;
	JSONArray jsonAds = null;

	DisplayImageOptions imageOptions;
	int loadCount = 0;
	/**
	 * Static, so every instance shares it; onCreateView replaces it with a new empty list each
	 * time the view is built.
	 */
	public static ArrayList<HashMap<String, String>> adData;
	/**
	 * Static and shared; splitRecommendedAds clears it and adds at most one entry, and setupAds
	 * reads only index 0 for the banner card.
	 */
	public static ArrayList<HashMap<String, String>> bannerAds = new ArrayList<HashMap<String, String>>();

	GridView gridView;
	RecyclerView gridAdsList, listAdsList;
	ImageView bannerImage, headerImage;
	CardView bannerCard;
	ImageLoader imageLoader;

	/**
	 * Three parallel lists: index i in each describes the same grid ad. The adapter counts
	 * gridImageNames, binding reads gridAppNames, and a click reads gridUrls at the same position,
	 * so all three must stay the same length and order.
	 */
	ArrayList<String> gridImageNames = new ArrayList<String>();
	ArrayList<String> gridAppNames = new ArrayList<String>();
	ArrayList<String> gridUrls = new ArrayList<String>();

	/**
	 * Parallel lists for the one-column list, kept aligned by index in the same way as the grid
	 * lists.
	 */
	ArrayList<String> listImageNames = new ArrayList<String>();
	ArrayList<String> listAppNames = new ArrayList<String>();
	ArrayList<String> listUrls = new ArrayList<String>();
	TextView bannerAppName;
	/**
	 * Column count for the grid RecyclerView; the list RecyclerView uses a span of 1.
	 */
	private int gridSpan = 3;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.all_products1, container, false);

		imageLoader = ImageLoader.getInstance();

		imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));

		adData = new ArrayList<HashMap<String, String>>();

		AdData.ads = new ArrayList<HashMap<String, String>>();

		// The app icon stands in for an empty uri, a failed load and a load in progress, so no ad
		// image is ever left blank. RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888
		// and has no alpha.
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.showImageForEmptyUri(R.drawable.appicon);
		builder.showImageOnFail(R.drawable.appicon);
		builder.showImageOnLoading(R.drawable.appicon);
		builder.cacheInMemory(true);
		builder.cacheOnDisk(true);
		builder.bitmapConfig(Bitmap.Config.RGB_565);
		this.imageOptions = builder.build();

		// This must happen before setupAds builds the adapters, because both view holders size
		// every view from InterstitialAds.screenWidth when they are constructed.
		AdData.screenWidth = getResources().getDisplayMetrics().widthPixels;
		AdData.screenHeight = getResources().getDisplayMetrics().heightPixels;
		InterstitialAds.screenWidth = AdData.screenWidth;

		gridView = (GridView) view.findViewById(R.id.gridview);

		gridAdsList = (RecyclerView) view.findViewById(R.id.recyler_grid_ads);
		listAdsList = (RecyclerView) view.findViewById(R.id.recyler_list_ads);
		gridAdsList.setNestedScrollingEnabled(false);

		listAdsList.setNestedScrollingEnabled(false);

		bannerCard = (CardView) view.findViewById(R.id.bannerappcardview);

		bannerImage = (ImageView) view.findViewById(R.id.bannerappimage);

		bannerAppName = (TextView) view.findViewById(R.id.baneradappname);
		headerImage = (ImageView) view.findViewById(R.id.image);
		ConnectivityManager connectivityManager = (ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// This only checks that some network is active, not that the server can be reached.
		boolean isConnected = connectivityManager.getActiveNetworkInfo() != null;

		if (isConnected) {

			// The order matters here. Splitting clears and refills AdData.ads and
			// HomeScreen.topAds, and the shuffle reorders only the regular ads. Each top ad is
			// then inserted at index 0, so they end up reversed at the front: topAds [a,b,c] gives
			// ads starting c,b,a.
			splitRecommendedAds();
			Collections.shuffle(AdData.ads);
			for (int i = 0; i < HomeScreen.topAds.size(); i++) {
				AdData.ads.add(0, HomeScreen.topAds.get(i));
			}
			setupAds();

		} else {

			// When offline, no list is filled and no adapter is set; only this dialog appears.
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());

			dialogBuilder.setMessage("Check Internet Connection...");
			dialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

			AlertDialog alert = dialogBuilder.create();
			alert.show();

		}

		return view;
	}

	@Override
	public void onAttach(Activity activity) {

		super.onAttach(activity);
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Opens the url without extra flags, as the click handlers' retry. When no app can open it, a
	 * toast says so.
	 */
	private void openWithoutFlags(String url) {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			Toast.makeText(getActivity(), "No app can open this link", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Splits the recommended apps with uid 100..199: uids 100-102 become top
	 * ads, the first other one the banner ad and the rest the regular ads.
	 */
	private static void splitRecommendedAds() {
		// All three target lists are cleared first, so calling this again does not duplicate
		// entries.
		AdData.ads.clear();
		bannerAds.clear();
		HomeScreen.topAds.clear();

		boolean firstItem = true;

		for (int i = 0; i < Recommanded.adList.size(); i++) {

			// Integer.parseInt throws NumberFormatException for a missing or non-numeric uid;
			// nothing here catches it, so it reaches onCreateView.
			if (Integer.parseInt(Recommanded.adList.get(i).get("uid")) >= 100
					&& Integer.parseInt(Recommanded.adList.get(i).get("uid")) < 200) {

				if (Integer.parseInt(Recommanded.adList.get(i).get("uid")) == 100
						|| Integer.parseInt(Recommanded.adList.get(i).get("uid")) == 101
						|| Integer.parseInt(Recommanded.adList.get(i).get("uid")) == 102) {
					HomeScreen.topAds.add(Recommanded.adList.get(i));
				} else {
					// Only the first qualifying non-top entry, in adList order, becomes the
					// banner. For example, uids 105,100,107,110 give banner 105, top ad 100 and
					// ads 107,110.
					if (firstItem) {

						bannerAds.add(Recommanded.adList.get(i));

						firstItem = false;
					} else {
						AdData.ads.add(Recommanded.adList.get(i));
					}

				}
			}
		}
	}

	/**
	 * Randomly distributes the ads between the grid and the list and shows
	 * the banner ad.
	 */
	private void setupAds() {

		try {
			gridAppNames.clear();
			gridImageNames.clear();
			gridUrls.clear();
			listAppNames.clear();
			listImageNames.clear();
			listUrls.clear();

			for (int i = 0; i < AdData.ads.size(); i++) {

				// nextInt(5) returns 0..4. Values 0 and 1 send the ad to the grid (about 2 in 5)
				// and 2..4 send it to the list. For example, draws 3,0,4 put ads 0 and 2 in the
				// list and ad 1 in the grid. Each list keeps the relative order of AdData.ads, so
				// top ads still come first within whichever list they land in.
				Random rand = new Random();
				int value = rand.nextInt(5);

				if (value != 1 && value != 0) {
					listAppNames.add(AdData.ads.get(i).get("appname"));
					listImageNames.add(AdData.ads.get(i).get("name"));
					listUrls.add(AdData.ads.get(i).get("url"));

				} else {
					gridAppNames.add(AdData.ads.get(i).get("appname"));
					gridImageNames.add(AdData.ads.get(i).get("name"));
					gridUrls.add(AdData.ads.get(i).get("url"));
				}
			}

			// If bannerAds is empty, get(0) throws IndexOutOfBoundsException. This inner catch
			// absorbs it, so the banner is left unset but the grid and list are still built below.
			try {
				String imageName = bannerAds.get(0).get("name");
				String appName = bannerAds.get(0).get("appname");
				// Final so the banner click listener can capture it.
				final String rateUrl = bannerAds.get(0).get("url");

				// The full image address is Recommanded.imageBaseUrl with the ad's "name" value
				// appended.
				ImageLoader.getInstance().displayImage(Recommanded.imageBaseUrl + imageName, bannerImage, imageOptions, new SimpleImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {

					}

					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

					}

					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						// Fades the banner image in once its bitmap has arrived.
						Animation anim = AnimationUtils.loadAnimation(RecommendedFragment.this.getActivity(), android.R.anim.fade_in);
						bannerImage.setAnimation(anim);
						anim.start();

					}
				});
				bannerAppName.setText(appName);

				bannerCard.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						Uri uri = Uri.parse(rateUrl);
						Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
						// When no activity takes the flagged intent, the catch retries the same
						// URL without the extra flags, and a toast says so if that fails too.
						goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
								| Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

						try {
							RecommendedFragment.this.startActivity(goToMarket);
						} catch (ActivityNotFoundException e) {
							openWithoutFlags(rateUrl);
						}

					}

				});

			} catch (Exception e) {
				e.printStackTrace();
			}

			GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), gridSpan);
			gridAdsList.setHasFixedSize(true);
			gridAdsList.setLayoutManager(layoutManager);

			// Each adapter receives the image-name list itself rather than a copy, so its item
			// count follows that list.
			GridAdapter gridAdapter = new GridAdapter(getActivity(), gridImageNames);
			gridAdsList.setAdapter(gridAdapter);

			GridLayoutManager listLayoutManager = new GridLayoutManager(getActivity(), 1);
			listAdsList.setHasFixedSize(true);
			listAdsList.setLayoutManager(listLayoutManager);

			ListAdapter listAdapter = new ListAdapter(getActivity(), listImageNames);
			listAdsList.setAdapter(listAdapter);

		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	public final class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		private Context context;
		ArrayList<String> items = new ArrayList<String>();

		/**
		 * Keeps a reference to the caller's list; getItemCount reads it directly.
		 */
		public GridAdapter(Context context, ArrayList<String> imageNames) {

			this.context = context;
			this.items = imageNames;
		}

		@Override
		public int getItemCount() {
			return items.size();
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
			View v = LayoutInflater.from(viewGroup.getContext())
					.inflate(R.layout.gridview_item_ads, null);

			return new RecommendedAdViewHolder(v);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
			final RecommendedAdViewHolder viewHolder = (RecommendedAdViewHolder) holder;

			// Position i is valid in gridAppNames only because setupAds fills it in step with
			// gridImageNames.
			viewHolder.appNameText.setText(gridAppNames.get(i));

			ImageLoader.getInstance().displayImage(Recommanded.imageBaseUrl + gridImageNames.get(i), viewHolder.iconView, imageOptions,
					new SimpleImageLoadingListener() {
						// The progress bar shows while loading and hides on both failure and
						// completion; on failure the icon from imageOptions is shown in its place.
						@Override
						public void onLoadingStarted(String imageUri, View view) {
							viewHolder.progressBar.setVisibility(View.VISIBLE);
						}

						@Override
						public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
							viewHolder.progressBar.setVisibility(View.GONE);
						}

						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

							viewHolder.progressBar.setVisibility(View.GONE);
							Animation anim = AnimationUtils.loadAnimation(RecommendedFragment.this.getActivity(), android.R.anim.fade_in);
							viewHolder.iconView.setAnimation(anim);
							anim.start();

						}
					});
		}

	}

	/**
	 * Sizes its card, icon and texts from InterstitialAds.screenWidth against a 720 px baseline. A
	 * click opens the grid url at the holder's adapter position.
	 */
	public final class RecommendedAdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		TextView appNameText;
		ImageView iconView;
		CardView cardView;
		final ProgressBar progressBar;

		TextView installText;

		public RecommendedAdViewHolder(View itemView) {
			super(itemView);
			// The whole item view is the click target, so a tap anywhere on the card opens the
			// url.
			itemView.setOnClickListener(this);

			iconView = (ImageView) itemView.findViewById(R.id.android_gridview_image_ads);
			appNameText = (TextView) itemView.findViewById(R.id.appname_gridview_ads);
			cardView = (CardView) itemView.findViewById(R.id.card_view_ads_item);

			installText = (TextView) itemView.findViewById(R.id.install);

			// A selected TextView is what lets a marquee ellipsize scroll, if the layout sets one.
			appNameText.setSelected(true);
			progressBar = (ProgressBar) itemView.findViewById(R.id.progress_view_ads);

			// The cast requires the card's parent in gridview_item_ads to be a FrameLayout. For a
			// 1080 px wide screen, the card is 308 x 375 and the icon 180 x 180.
			FrameLayout.LayoutParams cardParams = (FrameLayout.LayoutParams) cardView.getLayoutParams();
			// The division is done in double and then truncated: 1080 / 3.5 = 308.57, giving 308.
			cardParams.width = ((int) (InterstitialAds.screenWidth / 3.5));
			// Multiplying before dividing keeps the integer precision: 250 * 1080 / 720 = 375,
			// whereas 1080 / 720 first would give 1 and a height of 250.
			cardParams.height = (250 * InterstitialAds.screenWidth / 720);

			LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
			iconParams.width = (InterstitialAds.screenWidth / 6);
			iconParams.height = (InterstitialAds.screenWidth / 6);

			// The size is in raw pixels: 20 * 1080 / 720 = 30 px.
			appNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (20 * InterstitialAds.screenWidth / 720));

			LinearLayout.LayoutParams installParams = (LinearLayout.LayoutParams) installText.getLayoutParams();
			// At 1080 px the install label is 225 wide and 82 tall (82.5 truncated), with 36 px
			// text.
			installParams.width = (150 * InterstitialAds.screenWidth / 720);
			installParams.height = (55 * InterstitialAds.screenWidth / 720);

			installText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (24 * InterstitialAds.screenWidth / 720));
		}

		@Override
		public void onClick(View view) {
			// The position indexes gridUrls, which is aligned with gridImageNames, the adapter's
			// items.
			int position = getAdapterPosition();
			String uri = gridUrls.get(position);
			Uri uriUrl = Uri.parse(uri);
			Intent intent = new Intent(Intent.ACTION_VIEW, uriUrl);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
					| Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

			// Same fallback as the banner: if the flagged intent finds no activity,
			// openWithoutFlags retries the bare url.
			try {
				RecommendedFragment.this.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				openWithoutFlags(uri);
			}
		}
	}

	/**
	 * Works like GridAdapter but reads the list* lists and inflates listview_item_ads.
	 */
	public final class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		private Context context;
		ArrayList<String> items = new ArrayList<String>();

		public ListAdapter(Context context, ArrayList<String> imageNames) {

			this.context = context;
			this.items = imageNames;
		}

		@Override
		public int getItemCount() {
			return items.size();
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
			View v = LayoutInflater.from(viewGroup.getContext())
					.inflate(R.layout.listview_item_ads, null);

			return new ListAdViewHolder(v);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
			final ListAdViewHolder viewHolder = (ListAdViewHolder) holder;

			// listAppNames is filled in step with listImageNames, so index i is valid in both.
			viewHolder.appNameText.setText(listAppNames.get(i));

			ImageLoader.getInstance().displayImage(Recommanded.imageBaseUrl + listImageNames.get(i), viewHolder.iconView, imageOptions,
					new SimpleImageLoadingListener() {
						@Override
						public void onLoadingStarted(String imageUri, View view) {
							viewHolder.progressBar.setVisibility(View.VISIBLE);
						}

						@Override
						public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
							viewHolder.progressBar.setVisibility(View.GONE);
						}

						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

							viewHolder.progressBar.setVisibility(View.GONE);

							Animation anim = AnimationUtils.loadAnimation(RecommendedFragment.this.getActivity(), android.R.anim.fade_in);
							viewHolder.iconView.setAnimation(anim);
							anim.start();

						}
					});
		}

	}

	/**
	 * Row holder for the one-column list, sized against the same 720 px baseline. A click opens
	 * the list url at its adapter position.
	 */
	public final class ListAdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		TextView appNameText;
		ImageView iconView;
		CardView cardView;

		final ProgressBar progressBar;

		TextView installText;

		public ListAdViewHolder(View itemView) {
			super(itemView);
			itemView.setOnClickListener(this);

			iconView = (ImageView) itemView.findViewById(R.id.android_listsview_image_ads);
			appNameText = (TextView) itemView.findViewById(R.id.appname_listview_ads);
			appNameText.setSelected(true);
			installText = (TextView) itemView.findViewById(R.id.install);
			cardView = (CardView) itemView.findViewById(R.id.card_view_ads_item_listview);

			progressBar = (ProgressBar) itemView.findViewById(R.id.progress_view_adsList);

			// For a 1080 px screen: card height 210, icon 216 x 195, install label 270 x 108, name
			// width 432, name text 45 px and install text 42 px. The casts require the matching
			// parent layouts in listview_item_ads.
			FrameLayout.LayoutParams cardParams = (FrameLayout.LayoutParams) cardView.getLayoutParams();
			cardParams.height = (140 * InterstitialAds.screenWidth / 720);

			LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
			iconParams.width = (InterstitialAds.screenWidth / 5);
			iconParams.height = (130 * InterstitialAds.screenWidth / 720);

			LinearLayout.LayoutParams installParams = (LinearLayout.LayoutParams) installText.getLayoutParams();
			installParams.width = (InterstitialAds.screenWidth / 4);
			installParams.height = (InterstitialAds.screenWidth / 10);

			LinearLayout.LayoutParams nameParams = (LinearLayout.LayoutParams) appNameText.getLayoutParams();
			nameParams.width = ((int) (InterstitialAds.screenWidth / 2.5));

			appNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (30 * InterstitialAds.screenWidth / 720));

			installText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (28 * InterstitialAds.screenWidth / 720));
		}

		@Override
		public void onClick(View view) {
			int position = getAdapterPosition();
			// The position indexes listUrls, which is aligned with listImageNames, the adapter's
			// items.
			String uri = listUrls.get(position);
			Uri uriUrl = Uri.parse(uri);
			Intent intent = new Intent(Intent.ACTION_VIEW, uriUrl);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
					| Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			try {
				RecommendedFragment.this.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				openWithoutFlags(uri);
			}
		}
	}
}
