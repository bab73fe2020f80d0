package app.ui.widget;

/**
 * 下载工具栏的监听器
 */
public interface DownloadToolbarListener {
    /**
     * 下载事件
     */
    void onDownload();

    /**
     * 设置按钮点击事件
     */
    void onSettings();

    /**
     * 点击后一步按钮事件
     */
    void onNext();

    /**
     * 取消下载按钮事件
     */
    void onCancel();

    /**
     * quit download
     */
    void onQuit();
}
