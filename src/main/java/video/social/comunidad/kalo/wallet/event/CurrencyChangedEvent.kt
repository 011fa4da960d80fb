package video.social.comunidad.kalo.wallet.event

/**
 * Posted on EventBus when the currency money is shown in changes; balances are loaded again.
 */
class CurrencyChangedEvent
