package video.social.comunidad.kalo

/**
 * The app's background bookkeeping: the count another module hands over through
 * SharedService.setCount.
 */
class AppMgrWorker {
    private var downCount = 0

    fun setDownCount(count: Int) {
        downCount = count
    }
}
