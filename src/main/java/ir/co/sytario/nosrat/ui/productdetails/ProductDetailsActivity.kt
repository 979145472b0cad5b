/*
 * Shows one product's details. It starts with a loading layout, loads the product named by the
 * "_id" extra through ProductDetailsLoader, and once data with a product arrives it inflates and
 * binds the real layout, fills it, and wires up buying, voucher entry, the lesson list and the
 * download-state observer. The PlayerService binding drives the inline player control:
 * onConnected, refresh and detach show, hide and attach it. The isDownloading flag and downloadJob
 * decide whether leaving asks for confirmation first. binding is only assigned inside the
 * observer, so anything that touches it must run after a product has loaded.
 */
package ir.co.sytario.nosrat.ui.productdetails

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.LOLLIPOP
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import coil.load
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import databinding.ActivityProductDetailsBinding
import productdetails.DeleteDownloadsAction
import details.DownloadLessonsBlock
import details.DownloadStateHandler
import productdetails.LessonAdapter
import productdetails.ProductBuyClickListener
import productdetails.ProductDetailsComponentActivity
import productdetails.VoucherClickListener
import dialog.AppDialog
import dialog.EmptyAction
import event.ReDownloadEvent
import ir.co.sytario.nosrat.R
import ir.co.sytario.nosrat.data.event.ToastEvent
import ir.co.sytario.nosrat.data.models.ProductLesson
import ir.co.sytario.nosrat.data.models.ProductType
import ir.co.sytario.nosrat.services.PlayerService
import ir.co.sytario.nosrat.ui.common.LoadingLayout
import ir.co.sytario.nosrat.utils.FileManager
import ir.co.sytario.nosrat.utils.getDp
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.repository.ProductDetailsLoader

class ProductDetailsActivity : ProductDetailsComponentActivity(),
    PlayerService.PlayerHost,
    AppBarLayout.OnOffsetChangedListener {

    /**
     * Assigned only when a product arrives; detach, refresh and onOffsetChanged all read it and
     * would throw before then.
     */
    lateinit var binding: ActivityProductDetailsBinding

    /**
     * Set by onConnected and cleared by detach; null means no player is attached to this screen.
     */
    var playerService: PlayerService? = null
    /**
     * Kept so onDestroy can unbind. It stays null if no product ever loaded.
     */
    var serviceConnection: ServiceConnection? = null

    /**
     * onBackPressed reads these two to decide whether to ask before leaving; its confirm action
     * cancels the job and clears the flag.
     */
    var isDownloading = false
    var downloadJob: Job? = null

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Created once with the activity, so the hasAccess and showDownloadIcons checks below compare
     * against values already set on it.
     */
    val lessonsAdapter = LessonAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Placeholder content until the product loads; setContentView(root) later replaces it.
        val mainView = LoadingLayout(this, null)
        setContentView(mainView)

        if (SDK_INT >= LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
        }

        // Defaults to 0 when the extra is missing; the same extra lookup is repeated in
        // onConnected, onBackPressed and the download observer.
        val productId = intent.getIntExtra("_id", 0)
        // The loader runs inside the liveData builder's scope, and the result is observed for the
        // activity's lifecycle.
        liveData { ProductDetailsLoader(viewModel.productsRepository, productId).load(this) }
            .observe(this) {
                val product = it.data
                // A null product leaves the loading layout on screen and binds nothing.
                if (product != null) {
                    // Bind the layout views, failing on the first one that is missing
                    val view = layoutInflater.inflate(R.layout.activity_product_details, null, false)
                    val appbar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appbar)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.appbar))
                    val buyContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.buy_container)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.buy_container))
                    val cover = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.cover)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cover))
                    val downloadAll = ViewBindings.findChildViewById<ExtendedFloatingActionButton>(view, R.id.download_all)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.download_all))
                    val enterSerial = ViewBindings.findChildViewById<MaterialButton>(view, R.id.enter_serial)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.enter_serial))
                    // Only checked for presence; the flag view is not passed to the binding.
                    ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.flag)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.flag))
                    val onlinePay = ViewBindings.findChildViewById<MaterialButton>(view, R.id.online_pay)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.online_pay))
                    val player = ViewBindings.findChildViewById<PlayerControlView>(view, R.id.player)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.player))
                    val price = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.price)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.price))
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recycler_view))
                    val subtitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.subtitle)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.subtitle))
                    val title = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title))
                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))

                    // Assumes the layout root is a CoordinatorLayout; any other root fails here
                    // with a ClassCastException.
                    val root = view as CoordinatorLayout
                    binding = ActivityProductDetailsBinding(
                        root, appbar, buyContainer, cover, downloadAll, enterSerial,
                        onlinePay, player, price, recyclerView, subtitle, title, toolbar
                    )
                    setContentView(root)

                    setSupportActionBar(binding.toolbar)

                    // Bound only after binding exists, because onConnected may call refresh, which
                    // touches binding views.
                    serviceConnection = PlayerService.Connector.bindTo(this)

                    binding.appbar.addOnOffsetChangedListener(this)

                    // When the preference was never set this is true, so download icons are shown
                    // by default.
                    val offlinePlay = sharedPreferences.getBoolean("offline_play", true)

                    val hasAccess = product.hasAccess
                    lessonsAdapter.apply {
                        // Each flag triggers a full redraw only if it changed, so a repeated load
                        // with the same values does not redraw.
                        if (this.hasAccess != hasAccess) {
                            this.hasAccess = hasAccess
                            notifyDataSetChanged()
                        }
                        if (showDownloadIcons != offlinePlay) {
                            showDownloadIcons = offlinePlay
                            notifyDataSetChanged()
                        }
                    }

                    binding.recyclerView.adapter = lessonsAdapter

                    binding.enterSerial.setOnClickListener(VoucherClickListener(this))

                    binding.title.text = product.title
                    // Subtitle is the lesson count followed by a fixed word; for example, 12
                    // lessons gives "12 درس".
                    binding.subtitle.text = String.format("%d درس", product.lessonCount)
                    binding.cover.load(product.coverAddress)

                    supportActionBar?.title = product.title

                    binding.price.text = product.price
                    binding.onlinePay.setOnClickListener(ProductBuyClickListener(this, product))

                    // The download state is watched per product id; DownloadStateHandler receives
                    // the product and the offline flag read above.
                    viewModel.productsRepository.productDao
                        .itemIsDownloaded(intent.getIntExtra("_id", 0))
                        .observe(this, DownloadStateHandler(this, product, offlinePlay))
                }
            }
    }

    /**
     * Gives PlayerService.PlayerHost the activity itself as its context.
     */
    override fun getContext(): Context {
        return this
    }

    /**
     * Only refreshes the inline control when the service is on this same product; otherwise the
     * control stays as the layout defines it.
     */
    override fun onConnected(playerService: PlayerService) {
        this.playerService = playerService
        val id = playerService.product?.id
        if (id == intent.getIntExtra("_id", 0))
            refresh()
    }

    /**
     * Called when the service lets go of this host: drops the reference and hides the control with
     * no player attached.
     */
    override fun detach() {
        playerService = null
        binding.player.visibility = View.GONE
        binding.player.player = null
    }

    /**
     * For video, the inline control is hidden and the list's bottom padding goes back to 0.
     * Otherwise the control is shown and the padding is 56dp to make room for it.
     */
    override fun refresh() {
        // A null service or product falls into the else branch, showing the control with a null
        // player.
        if (playerService?.product?.type == ProductType.Video) {
            binding.player.visibility = View.GONE
            binding.player.player = null
            binding.recyclerView.setPadding(
                binding.recyclerView.paddingLeft,
                binding.recyclerView.paddingTop,
                binding.recyclerView.paddingRight,
                0
            )
        } else {
            binding.player.visibility = View.VISIBLE
            binding.player.player = playerService?.player

            binding.recyclerView.setPadding(
                binding.recyclerView.paddingLeft,
                binding.recyclerView.paddingTop,
                binding.recyclerView.paddingRight,
                getDp(56)
            )
        }
    }

    /**
     * While downloading, leaving needs confirmation: "yes" cancels the job, clears the flag and
     * then goes back; "no" stays on the page.
     */
    override fun onBackPressed() {
        if (isDownloading) {
            val builder = AppDialog.Builder(this)
            builder.setTitle("توقف دانلود ها")
            builder.setMessage("آیا برای خروج از این صفحه و لغو همه ی دانلود های جاری اطمینان دارید؟")
            builder.positiveText = "بله"
            builder.positiveAction = {
                downloadJob?.cancel()
                isDownloading = false
                super.onBackPressed()
            }
            builder.setNegativeButton("خیر", EmptyAction)
            builder.show()
        } else {
            // Pauses only if the service is playing this screen's product, so leaving a different
            // product's page does not stop playback.
            playerService?.let {
                if (it.player.isPlaying && it.product?.id == intent.getIntExtra("_id", 0)) {
                    it.player.playWhenReady = false
                }
            }
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Item id 0 is the one onOptionsItemSelected matches to offer deleting all downloads.
        menu?.add(0, 0, 0, "حذف همه")?.setIcon(R.drawable.ic_round_delete_24)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            0 -> {
                val lessons = lessonsAdapter.lessons
                // With no lessons loaded (null or empty) no dialog is shown.
                if (!lessons.isNullOrEmpty()) {
                    val builder = AppDialog.Builder(this)
                    builder.setTitle("حذف همه")
                    builder.setMessage("تمام فایل های دانلود شده ی این دوره حذف شود؟")
                    builder.positiveText = "بله"
                    // DeleteDownloadsAction gets the lesson list as it is at the time of the tap.
                    builder.positiveAction = DeleteDownloadsAction(this, lessons)
                    builder.setNegativeButton("خیر", EmptyAction)
                    builder.show()
                }
                // The dialog is shown asynchronously; the menu call returns the default result at
                // once.
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        // Unbinds only if a bind was made, which happens only after a product has loaded.
        val connection = serviceConnection
        if (connection != null) {
            unbindService(connection)
        }
        super.onDestroy()
    }

    // Fades the toolbar title and icons in as the app bar collapses
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Adding one to the range avoids division by zero when the range is 0. For example, with a
        // range of 200 and an offset of -100, the value is 100*255/201 = 126; fully collapsed at
        // -200 it is 253, so it stays below 255.
        val maxScroll = appBarLayout?.totalScrollRange ?: 1
        val percentage = (abs(verticalOffset) * 255 / (maxScroll + 1))

        // The same value is used for grey level and alpha, so the title goes from transparent
        // black toward opaque near-white while the icons tint from black toward near-white.
        val color = Color.rgb(percentage, percentage, percentage)
        val colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)

        binding.toolbar.setTitleTextColor(Color.argb(percentage, percentage, percentage, percentage))

        binding.toolbar.navigationIcon?.colorFilter = colorFilter
        binding.toolbar.overflowIcon?.colorFilter = colorFilter

        // A null menu skips tinting the menu item icons.
        val menu = binding.toolbar.menu ?: return
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            item.icon?.colorFilter = colorFilter
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Lets Java code observe LiveData with a Kotlin function.
     */
    class FunctionObserver<T>(val fn: (T) -> Unit) : Observer<T> {
        /**
         * Forwards each emitted value to fn unchanged.
         */
        override fun onChanged(value: T) = fn(value)
    }

    object Navigator {
        fun start(context: Context, productId: Int) {
            val intent = Intent(context, ProductDetailsActivity::class.java)
            intent.putExtra("_id", productId)
            // SINGLE_TOP keeps an already-top instance of this screen instead of stacking a second
            // one.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }

    /**
     * Runs on the IO dispatcher within the lifecycle scope, so the work is cancelled when the
     * activity is destroyed. The returned Job lets the caller cancel it sooner.
     */
    fun downloadLessons(lessons: List<ProductLesson>): Job {
        return lifecycle.coroutineScope.launch(Dispatchers.IO, block = DownloadLessonsBlock(lessons, this))
    }

    /**
     * EventBus delivers this on the main thread, where reading the adapter and starting work are
     * done.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReDownloadEvent(event: ReDownloadEvent?) {
        // A null event or an id not in the current lesson list ends here with no action.
        val lesson = lessonsAdapter.lessons.find {
            event?.id == it.id
        } ?: return
        // Deletes the lesson's existing file, if any, before a fresh single-lesson download
        // starts, then posts a toast about it.
        val file = FileManager.getFileToPlay(this, lesson.id)
        file?.delete()
        downloadLessons(listOf(lesson))
        ToastEvent("فایل درس ناقص است. دانلود مجدد آغاز شد").post()
    }
}
