package video.social.comunidad.kalo.binding

/** The "status not available" layout's binding: the mapper makes a SingleViewBinding for it. */
typealias WhatsAppStatusNotAvailableBinding = SingleViewBinding
