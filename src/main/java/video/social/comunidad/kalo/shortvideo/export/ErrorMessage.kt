/*
 * Maps numeric export error codes to fixed Chinese user messages, and any code not listed to
 * "unknown:" followed by the code itself.
 */
package video.social.comunidad.kalo.shortvideo.export

object ErrorMessage {
    fun messageFor(code: Int): String {
        return when (code) {
            4 -> "摄像头配置错误"
            5 -> "麦克风配置错误"
            6 -> "视频编码器启动失败"
            7 -> "音频编码器启动失败"
            13 -> "该文件没有视频信息！"
            14 -> "源文件路径和目标路径不能相同！"
            15 -> "手机内存不足，无法对该视频进行时光倒流！"
            16 -> "当前机型暂不支持该功能"
            17 -> "视频解码器启动失败"
            18 -> "MUXER 启动失败, 请检查视频格式"
            else -> "unknown:$code"
        }
    }
}
