/*
 * Main screen: a navigation drawer over a fragment container. The drawer's ListView has a header
 * showing the stored profile, a footer, and adapter rows built in order: static menu entries
 * tagged type 1, a separator, playlist categories from stored "CATEGORY_LIST" data tagged type 2,
 * another separator, and more static entries. A click closes the drawer and then, after a delay,
 * calls onClickMenu. Type 1 rows swap a fragment or run an action. Type 2 rows put a playlist
 * VideoItem into the application's shared slot before showing FragmentCategory. display() stores a
 * chosen video in the same slot and starts YoutubeActivity.
 */
package com.cyrovex.adelesingle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.cyrovex.adelesingle.R;
import com.cyrovex.adelesingle.VPFAplication;
import com.cyrovex.adelesingle.model.AccountModel;
import com.cyrovex.adelesingle.model.ItemMenu;
import com.cyrovex.adelesingle.model.Result;
import com.cyrovex.adelesingle.model.VideoItem;
import com.cyrovex.adelesingle.utils.OnDisplayVideo;
import com.cyrovex.adelesingle.utils.Utils;
import com.cyrovex.adelesingle.view.adapter.MenuLeftAdapter;
import com.cyrovex.adelesingle.view.fragment.AboutScreen;
import com.cyrovex.adelesingle.view.fragment.FragmentCategory;
import com.cyrovex.adelesingle.view.fragment.FragmentListDaxem;
import com.cyrovex.adelesingle.view.fragment.FragmentListYeuthich;
import com.cyrovex.adelesingle.view.fragment.FragmentMain;
import com.squareup.picasso.Picasso;

public class MainActivity extends BaseActivity implements OnDisplayVideo {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.nav_view)
    ListView navigationView;
    private MenuLeftAdapter adapter;

    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    private View header;
    /**
     * Makes onShowListcategory add the category rows at most once per activity instance, so a
     * second call cannot duplicate them.
     */
    private boolean isShowCate = false;//Hien thi danh sach cau phat

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();
        // The first screen is FragmentMain. The transaction is not added to the back stack.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, FragmentMain.newInstance()).commit();

        //Menu left
        header =getLayoutInflater().inflate(R.layout.nav_header_main, null);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only shows a toast when no profile is stored. With a stored profile, the header
                // click does nothing.
                AccountModel account = Utils.getProfile(MainActivity.this, "PROFILES");
                if (account ==null){
                    Toast.makeText(MainActivity.this, "Feature is being updating",
                            Toast.LENGTH_LONG).show();
                }

            }
        });
        View view2 =getLayoutInflater().inflate(R.layout.footter, null);
        navigationView.addFooterView(view2);

        // The header and footer are added before setAdapter. The header takes list
        // position 0, so adapter indexes are shifted by one.
        navigationView.addHeaderView(header);
        adapter = new MenuLeftAdapter(MainActivity.this);
        navigationView.setAdapter(adapter);
        navigationView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the header, the last one is the footer
                if (i==0 || i==(adapter.getCount()+1)){
                    return;
                }
                // Adapter index is list position minus one: with 10 adapter items, position 1 maps
                // to index 0, position 10 to index 9, and position 11 (the footer) was already
                // rejected above.
                final ItemMenu item = adapter.getItem(i-1);
                final int type = item.getType();
                // The action is delayed 300 ms so the drawer can start closing (below) before
                // the fragment swap runs. Item and type are captured at click time.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onClickMenu(item,type);
                    }
                }, 300);
                drawerLayout.closeDrawer(Gravity.START);
            }
        });

        // The order of these calls sets the row positions. Separators are blank ItemMenu objects,
        // and onClickMenu ignores any type other than 1 or 2.
        addMenuLeft(R.menu.ribbon_menu);
        addSeparator();
        onShowListcategory();
        addSeparator();
        addMenuLeft(R.menu.ribbon_menu_bottom);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The header is refreshed on every resume, not once in onCreate, so a profile stored while
        // another screen was open shows up on return.
        onSetAccountLogin();

    }

    /**
     * Hien thi account login
     */
    private void onSetAccountLogin(){
        AccountModel mLogInAccount = Utils.getProfile(this, "PROFILES");
        // With no stored profile, the header labels and avatar keep whatever they already show.
        if(mLogInAccount !=null) {
            TextView lblName = (TextView) header.findViewById(R.id.lblName);
            TextView lblEmail = (TextView) header.findViewById(R.id.lblEmail);
            ImageView avatar = (ImageView) header.findViewById(R.id.avatar);
            lblName.setText(mLogInAccount.getName());
            lblEmail.setText(mLogInAccount.getEmail());
            Picasso.with(this).load(mLogInAccount.getAvatar()).placeholder(R.drawable.thumnail_demo).error(R.drawable.thumnail_demo).into(avatar);
        }
    }




    /**
     * Xu ly su kien tren menu
     */
    private void onClickMenu(ItemMenu item, int type){//Type =1 la menu left, Type=2 la list category

        // Type 1 rows dispatch on the menu resource id. Ids without a case are ignored. The
        // fragment swaps use replace without a back stack entry.
        if (type==1){
            switch (item.getRegId()){
                case R.id.right_menu_home:
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container, FragmentMain.newInstance()).commit();
                    break;
                case R.id.right_menu_subcriber:
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container, AboutScreen.newInstance()).commit();
                    break;
                case R.id.right_menu_yeuthich:
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container, FragmentListYeuthich.newInstance()).commit();
                    break;
                case R.id.right_menu_daxem:
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container, FragmentListDaxem.newInstance()).commit();
                    break;

                case R.id.right_menu_chiase:
                    Utils.shareButton(null, this);
                    break;
                case R.id.right_menu_danhgia:
                    Utils.gotoMarket(this);
                    break;
                case R.id.right_menu_exit:
                    // finish() is followed by System.exit(0), which ends the whole process, not
                    // just this activity.
                    finish();
                    System.exit(0);
                    break;
            }
        }else if(type ==2){
            // The new VideoItem carries only the playlist id, icon URL and title. Storing it
            // replaces any video already in the shared slot.
            VideoItem videoItem = new VideoItem();
            videoItem.setPlaylistId(item.getPlaylistId());
            videoItem.setThumnailCate(item.getUrlIcon());
            videoItem.setCategoryTitle(item.getTitle());
            VPFAplication.getInstance().setItemVideo(videoItem);
            getSupportFragmentManager().beginTransaction()
                   .replace(R.id.container, FragmentCategory.newInstance()).commit();
        }

    }
    public void addSeparator() {
        ItemMenu itemMenu = new ItemMenu();
        adapter.addSeparatorItem(itemMenu);
    }

    /**
     * Hien thi menu category
     */
    public void onShowListcategory() {
        // The loop expects a non-null stored result and, for each item, a non-null
        // snippet.thumbnails.medium chain. A missing link throws inside the loop.
        Result lstCategory = Utils.getCategory(MainActivity.this, "CATEGORY_LIST");
        if(!isShowCate){
            for(int i=0;i<lstCategory.items.size();i++){
                ItemMenu itemMenu =new ItemMenu();
                itemMenu.setTitle(lstCategory.items.get(i).snippet.title);
                itemMenu.setUrlIcon(lstCategory.items.get(i).snippet.thumbnails.medium.url);
                // Category rows get icon -1 and take their image from the remote thumbnail URL set
                // above.
                itemMenu.setIcon(-1);
                itemMenu.setPlaylistId(lstCategory.items.get(i).id);
                itemMenu.setType(2);
                adapter.addItem(itemMenu);
            }
            isShowCate =true;
        }

    }



    private void addMenuLeft(int idmenu){

        // Every item read from the menu resource is tagged type 1 before it is added, which routes
        // its clicks to the switch in onClickMenu.
        for(ItemMenu item :Utils.getMenu(this, idmenu)){
            item.setType(1);
            adapter.addItem(item);
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_main;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. Otherwise it pops the back stack or finishes. This
        // activity's own transactions never add back stack entries, so the count only grows from
        // elsewhere.
        if(drawerLayout.isDrawerOpen(Gravity.START)){
            drawerLayout.closeDrawer(Gravity.START);
        }else{
            if(getSupportFragmentManager().getBackStackEntryCount()>0){
                getSupportFragmentManager().popBackStack();
            }else{
                finish();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed and does nothing.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }



    @Override
    public void display(VideoItem videoId) {
        // The full VideoItem goes into the shared slot and its id into the "video_id" extra.
        // YoutubeActivity reads the extra for the player and the slot for the item.
        VPFAplication.getInstance().setItemVideo(videoId);
        Intent intent = new Intent(this, YoutubeActivity.class);
        intent.putExtra("video_id", videoId.getId());
        startActivity(intent);
    }
}
