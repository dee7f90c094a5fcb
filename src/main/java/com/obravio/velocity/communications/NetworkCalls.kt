package com.obravio.velocity.communications

//define an enum which can be used to identify the Network Call
enum class NetworkCalls{
    /**
     * None stands for no call. Ordinals follow declaration order, so reordering changes them.
     */
    Login, None, VelosRequest, Send_Contact_Request, Send_NPS,
    FetchCards, Call_Invoices, Invoice_PDF_Link, Search_Invoices, Call_Report, Call_Prices,
    Call_Set_Weekly_Prices, Call_Price_Bands, Call_Stop_Card, Call_Order_Cards, Call_Token,
    Send_Token, TOGGLE_ALERT_PRICING, TOGGLE_ALERT_INVOICES, TOGGLE_ALERT_MESSAGES
}
