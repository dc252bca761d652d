package gallery

/** One row of the product page's information list (NutritionalInformationAdapter's items). */
interface Information
