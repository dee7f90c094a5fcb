/*
 * Enumerates menu and screen tags. Each entry carries a string value that defaults to empty, and
 * only eight entries set one. Ordinals follow declaration order, so inserting or reordering
 * entries changes any lookup based on ordinals.
 */
package com.obravio.velocity.constants

enum class MenuItem(val value: String = "") {
    No_Tag,
    Live_Map,
    Journey_History,
    Vehicle_Performance,
    Driver_Performance,
    Notifications,
    Contact_Us,
    Invoices,
    Whats_New,
    Device_Scanner,
    Speeding_Performance,
    Report_A_Problem,
    Request_A_Callback,
    Request_Training,
    Suggest_New_Feature,
    Invoice_Query,
    Request_Additional_Device,
    Change_Vehicle,
    Remove_Device,
    Call_Us,
    Card_Query,
    Price_Query,
    Credit_Query,
    Other_Query,
    VelocityReports,
    VelocityInvoices,
    VelocityNetwork,
    VelocityVelos,
    VelocityContact,
    VelocityManageCards,
    /**
     * Only entries with their own value can be told apart by value. All the others share "", so a
     * lookup for "" cannot pick a single entry.
     */
    VelocityVehicleDriverName("vehicles"),
    VelocityIndividualCards("indiv_cards"),
    VelocityAllCards("all_cards"),
    VelocityInvoiceNumber("invoices"),
    VelocitySearchInvoices,
    VelocityViewInvoices,
    VelocityInvoiceAmount,
    VelocityInvoiceMonth,
    VelocityDateRange,
    VelocityCardQuery,
    VelocityPriceQuery,
    VelocityInvoiceQuery,
    VelocityCreditQuery,
    VelocityRequestCallback,
    VelocitySuggestFeature,
    VelocityOtherQuery,
    VelocityCallUs,
    VelocityWeeklyPricing,
    VelocityPricing,
    VelocityComingSoon,
    VelocityStopCard,
    VelocityNewCard,
    VelocityCardPIN,
    PreviousWeek,
    PreviousMonth,
    Previous3Months,
    PreviousYear,
    DateRangeComponent,
    /**
     * These four values end with a slash, unlike the four values set above.
     */
    VelocityReportsSummary("summary/"),
    VelocityReportsTransactions("transactions/"),
    VelocityReportsGraph("graph/"),
    VelocityReportsMap("map/"),
    }
