-- Schema of database xz (MariaDB). scripts/services.sh drops and recreates the database, then loads this file.

CREATE TABLE account_check_audit_log_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  account_check_id INT,
  audit_opinion VARCHAR(255),
  audit_person INT,
  audit_result INT,
  audit_time DATETIME,
  org_root_id INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE account_check_detail_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  account_check_id INT,
  car_code VARCHAR(255),
  consignee VARCHAR(255),
  entrust_name VARCHAR(255),
  forwarding_unit VARCHAR(255),
  goods_name VARCHAR(255),
  line_name VARCHAR(255),
  scattered_goods VARCHAR(255),
  settlement_info_id INT,
  waybill_id VARCHAR(255),
  waybill_info_id INT,
  create_user INT,
  create_time DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE account_check_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  account_check_id VARCHAR(255),
  account_check_status INT,
  account_type INT,
  already_amount DECIMAL(20,4),
  arrive_tonnage DECIMAL(20,4),
  confirm_arrive_tonnage DECIMAL(20,4),
  confirm_forwarding_tonnage DECIMAL(20,4),
  confirm_loss_tonnage DECIMAL(20,4),
  confirm_out_car INT,
  confirm_price DECIMAL(20,4),
  difference_income DECIMAL(20,4),
  documents_total INT,
  forwarding_tonnage DECIMAL(20,4),
  income_tax_rate DECIMAL(20,4),
  loss_difference DECIMAL(20,4),
  loss_tonnage DECIMAL(20,4),
  make_time DATETIME,
  make_user INT,
  no_amount DECIMAL(20,4),
  org_root_id INT,
  org_root_name VARCHAR(255),
  other_difference DECIMAL(20,4),
  out_car INT,
  payable_total DECIMAL(20,4),
  payment_already_amount DECIMAL(20,4),
  payment_no_amount DECIMAL(20,4),
  proxy_invoice_total DECIMAL(20,4),
  receivable_total DECIMAL(20,4),
  remarks VARCHAR(255),
  settlement_info_ids VARCHAR(255),
  shipper INT,
  shipper_name VARCHAR(255),
  update_time DATETIME,
  update_user INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE address_detail (
  id INT AUTO_INCREMENT PRIMARY KEY,
  location_area_id INT,
  location_area_name VARCHAR(255),
  location_city_id INT,
  location_city_name VARCHAR(255),
  location_latitude VARCHAR(255),
  location_longitude VARCHAR(255),
  location_province_name VARCHAR(255),
  user_id INT,
  visit_time DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE bidding_detail_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  bidder INT,
  bidder_role INT,
  bidding_info_id INT,
  consignee VARCHAR(255),
  create_time DATETIME,
  create_user INT,
  distance VARCHAR(255),
  end_date DATETIME,
  forwarding_unit VARCHAR(255),
  is_confirm INT NOT NULL DEFAULT 0,
  goods_info_id INT,
  line_info_id INT,
  loss_money VARCHAR(255),
  offer_price DECIMAL(20,2),
  org_root_id INT,
  quantity DECIMAL(20,2),
  start_date DATETIME,
  transport_price VARCHAR(255),
  update_time DATETIME,
  update_user INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE bidding_frozen_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  bid_price DECIMAL(20,4),
  bidding_code VARCHAR(255),
  bidding_detail_info_id INT,
  bidding_info_id INT,
  bidding_name VARCHAR(255),
  bidding_org_info_id INT,
  bidding_org_root_id INT,
  caution_money DECIMAL(20,4),
  consignee VARCHAR(255),
  create_time DATETIME,
  create_user INT,
  forwarding_unit VARCHAR(255),
  freezing_end_date DATETIME,
  freezing_start_date DATETIME,
  frozen_type INT,
  goods_info_id INT,
  is_frozen INT,
  line_info_id INT,
  offer_org_info_id INT,
  offer_org_root_id INT,
  offer_price DECIMAL(20,4),
  payment_method VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE bidding_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  attachment VARCHAR(255),
  bidding_code VARCHAR(255),
  bidding_name VARCHAR(255),
  bidding_org INT,
  bidding_status INT,
  caution_money DECIMAL(20,2),
  create_time DATETIME,
  create_user INT,
  org_root_id INT,
  payment_method VARCHAR(255),
  quotation_deadline DATETIME,
  tax_rate VARCHAR(255),
  update_time DATETIME,
  update_user INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE capital_account_flow_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  account_balance DECIMAL(20,4),
  available_balance DECIMAL(20,4),
  balance_of_payments_type INT,
  cash_transaction_amount DECIMAL(20,4),
  coupon_supplier_info_id INT,
  coupon_transaction_amount DECIMAL(20,4),
  cover_freezing_amount DECIMAL(20,4),
  create_time DATETIME,
  create_user INT,
  document_number VARCHAR(255),
  freezing_amount DECIMAL(20,4),
  org_info_id INT,
  org_root_id INT,
  payment_company INT,
  payment_company_role INT,
  serial_number VARCHAR(255),
  transaction_channel INT,
  transaction_date DATETIME,
  transaction_information INT,
  transaction_type INT,
  user_role INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE car_allocate_log (
  id INT AUTO_INCREMENT PRIMARY KEY,
  allocate_time DATETIME,
  car_code VARCHAR(255),
  car_info_id INT,
  current_driver INT,
  operate_user INT,
  origin_driver INT,
  remarks VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE car_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  allocate_status INT,
  business_insurance_end_time DATETIME,
  car_code VARCHAR(255),
  car_code_type VARCHAR(255),
  car_made_time DATETIME,
  car_part INT,
  car_part_person VARCHAR(255),
  car_status INT,
  car_type VARCHAR(255),
  cert_type INT,
  check_load VARCHAR(255),
  create_time DATETIME,
  create_user INT,
  driver_info_id INT,
  gabarite VARCHAR(255),
  operation_end_time DATETIME,
  operation_status INT,
  record_person INT,
  record_time DATETIME,
  register_time DATETIME,
  root_org_info_id INT,
  send_cert_time DATETIME,
  traffic_insurance_end_time DATETIME,
  update_time DATETIME,
  update_user INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE car_operate_log (
  id INT AUTO_INCREMENT PRIMARY KEY,
  car_info_id INT,
  operate_time DATETIME,
  operate_type INT,
  operate_user INT,
  remarks VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE car_source_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  car_code VARCHAR(255),
  car_image VARCHAR(255),
  car_location VARCHAR(255),
  car_source_status INT,
  car_type VARCHAR(255),
  contact_name VARCHAR(255),
  create_time DATETIME,
  create_user INT,
  end_time DATETIME,
  gabarite VARCHAR(255),
  loads VARCHAR(255),
  mobile_phone VARCHAR(255),
  release_content VARCHAR(255),
  release_person INT,
  release_person_role INT,
  release_time DATETIME,
  root_release_person INT,
  update_time DATETIME,
  update_user INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE car_type (
  id INT AUTO_INCREMENT PRIMARY KEY,
  car_type_id VARCHAR(255),
  car_type_name VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE code_manager (
  id INT AUTO_INCREMENT PRIMARY KEY
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE code_subject (
  id INT AUTO_INCREMENT PRIMARY KEY
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE contract_audit_log (
  id INT AUTO_INCREMENT PRIMARY KEY,
  audit_opinion VARCHAR(255),
  audit_person INT,
  audit_result INT,
  audit_time DATETIME,
  contract_info_id INT,
  org_root_id INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE contract_confirm_log (
  id INT AUTO_INCREMENT PRIMARY KEY,
  confirm_opinion VARCHAR(255),
  confirm_person INT,
  confirm_result INT,
  confirm_time DATETIME,
  contract_info_id INT,
  org_root_id INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE contract_detail_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  consignee VARCHAR(255),
  contract_classify INT,
  contract_code VARCHAR(255),
  contract_info_id INT,
  contract_name VARCHAR(255),
  contract_status INT,
  create_time DATETIME,
  create_user INT,
  distance VARCHAR(255),
  effective_date DATETIME,
  end_date DATETIME,
  entrust INT,
  entrust_org_root INT,
  forwarding_unit VARCHAR(255),
  goods_info_id INT,
  goods_name VARCHAR(255),
  line_info_id INT,
  line_name VARCHAR(255),
  loss_deduct_money VARCHAR(255),
  org_info_id INT,
  org_root_id INT,
  quantity DECIMAL(20,4),
  shipper INT,
  shipper_org_root INT,
  total_money DECIMAL(20,4),
  unit_price VARCHAR(255),
  units VARCHAR(255),
  update_time DATETIME,
  update_user INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE contract_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  business_type INT,
  contract_classify INT,
  contract_clause VARCHAR(255),
  contract_code VARCHAR(255),
  contract_money DECIMAL(20,4),
  contract_name VARCHAR(255),
  contract_status INT,
  contract_type VARCHAR(255),
  cooperate_status INT,
  create_time DATETIME,
  create_user INT,
  currency VARCHAR(255),
  detail_quantity INT,
  effective_date DATETIME,
  end_date DATETIME,
  entrust INT,
  entrust_authorize_person VARCHAR(255),
  entrust_name VARCHAR(255),
  entrust_org_root INT,
  entrust_org_root_name VARCHAR(255),
  entrust_project INT,
  entrust_project_name VARCHAR(255),
  entrust_project_org_name VARCHAR(255),
  org_info_id INT,
  org_root_id INT,
  shipper INT,
  shipper_authorize_person VARCHAR(255),
  shipper_name VARCHAR(255),
  shipper_org_root INT,
  shipper_org_root_name VARCHAR(255),
  shipper_project INT,
  shipper_project_name VARCHAR(255),
  shipper_project_org_name VARCHAR(255),
  sign_date DATETIME,
  sub_contract_code VARCHAR(255),
  transport_mode VARCHAR(255),
  update_user INT,
  update_time DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE contract_retract_log (
  id INT AUTO_INCREMENT PRIMARY KEY,
  contract_info_id INT,
  org_root_id INT,
  retract_person INT,
  retract_time DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE contract_send_confirm_log (
  id INT AUTO_INCREMENT PRIMARY KEY,
  contract_info_id INT,
  org_root_id INT,
  send_person INT,
  send_time DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE contract_submit_audit_log (
  id INT AUTO_INCREMENT PRIMARY KEY,
  contract_info_id INT,
  org_root_id INT,
  submit_audit_person INT,
  submit_audit_time DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE coupon_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  amount DECIMAL(20,4),
  card_code VARCHAR(255),
  card_num INT,
  coupon_balance DECIMAL(20,4),
  coupon_name VARCHAR(255),
  coupon_status INT,
  coupon_type INT,
  create_time DATETIME,
  create_user INT,
  org_info_id INT,
  org_info_root_id INT,
  parent_org_info_id INT,
  purchase_time DATETIME,
  receive_money DECIMAL(20,4),
  receive_time DATETIME,
  receive_user VARCHAR(255),
  supplier_code INT,
  update_time DATETIME,
  update_user INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE coupon_reback_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  card_code VARCHAR(255),
  coupon_info_id INT,
  create_time DATETIME,
  create_user INT,
  money DECIMAL(20,4),
  org_info_id INT,
  use_time DATETIME,
  user INT,
  user_name VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE coupon_supplier_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  create_time DATETIME,
  create_user INT,
  is_available INT,
  is_combine INT,
  org_img VARCHAR(255),
  org_info_root_id INT,
  org_num VARCHAR(255),
  supplier_name VARCHAR(255),
  tax_img VARCHAR(255),
  tax_num VARCHAR(255),
  update_time DATETIME,
  update_user INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE coupon_supplier_operate_log (
  id INT AUTO_INCREMENT PRIMARY KEY,
  coupon_supplier_info_id INT,
  operate_type INT,
  operate_user INT,
  remarks VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE coupon_type_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  coupon_status INT,
  coupon_type VARCHAR(255),
  tax_rate DECIMAL(20,4),
  create_user INT,
  create_time DATETIME,
  update_user INT,
  update_time DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE coupon_use_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  balance DECIMAL(20,4),
  card_code VARCHAR(255),
  coupon_info_id INT,
  coupon_org_info_id INT,
  create_time DATETIME,
  create_user INT,
  money DECIMAL(20,4),
  org_info_id INT,
  parent_org_info_id INT,
  use_time DATETIME,
  user_name VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE cute_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  settlement_info_id INT,
  road_sheet_no VARCHAR(255),
  report_status INT,
  report_time DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE cute_info_upload_log (
  id INT AUTO_INCREMENT PRIMARY KEY,
  settlement_info_id INT,
  road_sheet_no VARCHAR(255),
  upload_user INT,
  upload_time DATETIME,
  upload_result INT,
  upload_msg VARCHAR(1000)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE data_auth (
  id INT AUTO_INCREMENT PRIMARY KEY,
  auth_name VARCHAR(255),
  cooperate_state VARCHAR(255),
  create_time DATETIME,
  create_user INT,
  customer VARCHAR(255),
  customer_name VARCHAR(255),
  goods VARCHAR(255),
  line VARCHAR(255),
  org_root_id INT,
  role INT,
  update_time DATETIME,
  update_user INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE distribute_waybill_log (
  id INT AUTO_INCREMENT PRIMARY KEY,
  distribute_time DATETIME,
  distribute_user INT,
  org_root_id INT,
  root_waybill_info_id INT,
  waybill_info_id INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE distribute_waybill (
  id INT AUTO_INCREMENT PRIMARY KEY,
  driver_id INT,
  waybill_info_id INT,
  distribute_time DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE driver_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  car_code VARCHAR(255),
  car_info INT,
  create_time DATETIME,
  create_user INT,
  driver_name VARCHAR(255),
  driver_status INT,
  driver_type INT,
  id_card_img VARCHAR(255),
  is_available INT,
  mobile_phone VARCHAR(255),
  root_org_info_id INT,
  update_time DATETIME,
  update_user INT,
  user_info_id INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE driver_waybill_img_detail_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  create_time DATETIME,
  create_user INT,
  driver_waybill_maintain_id INT,
  loading_img VARCHAR(255),
  onpassage_img VARCHAR(255),
  unloading_img VARCHAR(255),
  update_time DATETIME,
  update_user INT,
  waybill_info_id INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE driver_waybill_maintain (
  id INT AUTO_INCREMENT PRIMARY KEY,
  consignee VARCHAR(255),
  create_time DATETIME,
  create_user INT,
  entrust INT,
  entrust_org_root INT,
  forwarding_unit VARCHAR(255),
  loading_amount VARCHAR(255),
  loading_date DATETIME,
  loading_img VARCHAR(255),
  onpassage_img VARCHAR(255),
  root_waybill_info_id INT,
  unloading_amount VARCHAR(255),
  unloading_date DATETIME,
  unloading_img VARCHAR(255),
  update_time DATETIME,
  update_user INT,
  waybill_info_id INT,
  is_delete INT DEFAULT 0
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE enterprise_user_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  account_state INT,
  create_time DATETIME,
  create_user INT,
  id_card VARCHAR(255),
  org_root_id INT,
  real_name VARCHAR(255),
  update_time DATETIME,
  update_user INT,
  user_info_id INT,
  user_type INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE evaluation_driver_detail (
  id INT AUTO_INCREMENT PRIMARY KEY,
  appraiser INT,
  evaluation_driver_id INT,
  evaluation_template_detail_id INT,
  score DECIMAL(20,4)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE evaluation_driver (
  id INT AUTO_INCREMENT PRIMARY KEY,
  car_code VARCHAR(255),
  consignee VARCHAR(255),
  creat_time DATETIME,
  driver_id INT,
  driver_name VARCHAR(255),
  entrust INT,
  entrust_name VARCHAR(255),
  forwarding_unit VARCHAR(255),
  good_info_id INT,
  goods_name VARCHAR(255),
  line_info_id INT,
  line_name VARCHAR(255),
  plan_time DATETIME,
  root_waybill_id VARCHAR(255),
  root_waybill_info_id INT,
  score DECIMAL(20,4),
  this_pay_price DECIMAL(20,4),
  waybill_id VARCHAR(255),
  waybill_info_id INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE evaluation_enterprice_detail (
  id INT AUTO_INCREMENT PRIMARY KEY,
  appraiser INT,
  evaluation_enterprice_id INT,
  evaluation_template_detail_id INT,
  score DECIMAL(20,4)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE evaluation_enterprice (
  id INT AUTO_INCREMENT PRIMARY KEY,
  bill_no VARCHAR(255),
  bill_status INT,
  bill_type INT,
  creat_time DATETIME,
  entrust INT,
  entrust_name VARCHAR(255),
  shipper INT,
  shipper_name VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE evaluation_template_detail (
  id INT AUTO_INCREMENT PRIMARY KEY,
  evaluate_module VARCHAR(255),
  evaluation_template_id INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE evaluation_template (
  id INT AUTO_INCREMENT PRIMARY KEY,
  creat_time DATETIME,
  evaluation_template_type INT,
  org_info_id INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE goods_audit_log (
  id INT AUTO_INCREMENT PRIMARY KEY,
  audit_opinion VARCHAR(255),
  audit_person INT,
  audit_result INT,
  audit_time DATETIME,
  goods_info_id INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE goods_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  audit_status INT,
  create_time DATETIME,
  create_user INT,
  goods_name VARCHAR(255),
  goods_status INT,
  org_info_id INT,
  org_root_id INT,
  spec_model VARCHAR(255),
  units VARCHAR(255),
  update_time DATETIME,
  update_user INT,
  material_type INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE individual_owner (
  id INT AUTO_INCREMENT PRIMARY KEY,
  account_name VARCHAR(255),
  address VARCHAR(255),
  bank_account VARCHAR(255),
  id_card VARCHAR(255),
  id_card_image VARCHAR(255),
  id_card_image_copy VARCHAR(255),
  opening_bank VARCHAR(255),
  real_name VARCHAR(255),
  user_info_id INT,
  create_user INT,
  create_time DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE invoice_audit_log_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  audit_opinion VARCHAR(255),
  audit_person INT,
  audit_result INT,
  audit_time DATETIME,
  invoice_info_id INT,
  org_root_id INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE invoice_detail_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  account_check_id INT,
  already_amount DECIMAL(20,4),
  confirm_arrive_tonnage DECIMAL(20,4),
  confirm_forwarding_tonnage DECIMAL(20,4),
  confirm_loss_tonnage DECIMAL(20,4),
  confirm_out_car INT,
  confirm_price DECIMAL(20,4),
  create_time DATETIME,
  create_user INT,
  difference_income DECIMAL(20,4),
  documents_total INT,
  income_tax_rate DECIMAL(20,4),
  invoice_info_id INT,
  loss_difference DECIMAL(20,4),
  no_amount DECIMAL(20,4),
  org_root_id INT,
  other_difference DECIMAL(20,4),
  out_car INT,
  payable_total DECIMAL(20,4),
  proxy_invoice_total DECIMAL(20,4),
  receivable_total DECIMAL(20,4),
  update_time DATETIME,
  update_user INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE invoice_image_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  invoice_info_id INT,
  invoice_image VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE invoice_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  account_check_ids VARCHAR(255),
  billing_date DATETIME,
  customer_id INT,
  invoice_classify VARCHAR(255),
  invoice_code VARCHAR(255),
  invoice_id VARCHAR(255),
  invoice_status INT,
  make_time DATETIME,
  make_user INT,
  org_root_id INT,
  other_price DECIMAL(20,4),
  project_info_id INT,
  quantity DECIMAL(20,4),
  sales VARCHAR(255),
  sales_tax_distinguish_id VARCHAR(255),
  total_price DECIMAL(20,4),
  transport_price_subtotal DECIMAL(20,4),
  update_time DATETIME,
  update_user INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE line_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  create_time DATETIME,
  create_user INT,
  days VARCHAR(255),
  distance VARCHAR(255),
  end_points VARCHAR(255),
  end_points_name VARCHAR(255),
  line_name VARCHAR(255),
  line_status INT,
  location_latitude_end VARCHAR(255),
  location_latitude_start VARCHAR(255),
  location_longitude_end VARCHAR(255),
  location_longitude_start VARCHAR(255),
  start_points VARCHAR(255),
  start_points_name VARCHAR(255),
  update_time DATETIME,
  update_user INT,
  is_delete INT DEFAULT 0
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE location_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  city VARCHAR(255),
  county VARCHAR(255),
  location_latitude VARCHAR(255),
  location_longitude VARCHAR(255),
  province VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE loss_deduction_audit_log (
  id INT AUTO_INCREMENT PRIMARY KEY,
  audit_result INT,
  audit_time DATETIME,
  loss_deduction_id INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE loss_deduction (
  id INT AUTO_INCREMENT PRIMARY KEY,
  condition_group VARCHAR(255),
  consignee VARCHAR(255),
  contract_detail_info_id INT,
  create_time DATETIME,
  create_user VARCHAR(255),
  deduction_mode INT,
  distance VARCHAR(255),
  end_date DATETIME,
  entrust VARCHAR(255),
  entrust_name VARCHAR(255),
  forwarding_unit VARCHAR(255),
  goods_info_id INT,
  goods_name VARCHAR(255),
  is_invert INT,
  line_info_id INT,
  line_name VARCHAR(255),
  loss_deduction_classify INT,
  loss_deduction_price DECIMAL(20,4),
  loss_deduction_status INT,
  loss_deduction_type INT,
  org_root_id INT,
  priority INT,
  reasonable_loss_ratio DECIMAL(20,4),
  reasonable_loss_tonnage DECIMAL(20,4),
  remarks VARCHAR(255),
  shipper_name VARCHAR(255),
  start_date DATETIME,
  update_time DATETIME,
  update_user VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE material_category (
  id INT AUTO_INCREMENT PRIMARY KEY,
  create_time DATETIME,
  create_user INT,
  material_level VARCHAR(255),
  material_type VARCHAR(255),
  operate_type VARCHAR(255),
  parent_material_category_id INT,
  root_material_category_id INT,
  update_time DATETIME,
  update_user INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE my_messages (
  id INT AUTO_INCREMENT PRIMARY KEY,
  handle_person INT,
  handle_time DATETIME,
  message_sign INT,
  message_status INT,
  message_title VARCHAR(255),
  owned_module_business_id VARCHAR(255),
  owned_module_name VARCHAR(255),
  owned_module_url VARCHAR(255),
  receive_person INT,
  send_person INT,
  send_time DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE my_offer_detailed (
  id INT AUTO_INCREMENT PRIMARY KEY,
  bidding_detail_sum DECIMAL(20,2),
  bidding_detailed_info_id INT,
  is_bid INT NOT NULL DEFAULT 0,
  is_bid_status INT NOT NULL DEFAULT 0,
  loss_deduction_price DECIMAL(20,2),
  make_time DATETIME,
  make_user INT,
  my_offer_id INT,
  orders_time DATETIME,
  orders_user INT,
  offer_org_info_id INT,
  offer_org_root_id INT,
  offer_role INT,
  quotation_description VARCHAR(255),
  reasonable_loss_ratio VARCHAR(255),
  total_quoted_price DECIMAL(20,2),
  transport_price DECIMAL(20,2),
  update_time DATETIME,
  update_user INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE my_offer (
  id INT AUTO_INCREMENT PRIMARY KEY,
  bidding_code VARCHAR(255),
  bidding_info_id INT,
  make_time DATETIME,
  make_user INT,
  offer_org_info_id INT,
  offer_org_root_id INT,
  offer_price DECIMAL(20,4),
  offer_role INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE offer_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  create_time DATETIME,
  create_user INT,
  is_bid INT,
  location_latitude VARCHAR(255),
  location_longitude VARCHAR(255),
  offer_party INT,
  offer_price DECIMAL(20,4),
  offer_time DATETIME,
  offer_user_role INT,
  org_root_id INT,
  update_time DATETIME,
  update_user INT,
  waybill_info_id INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE org_cancel_apply (
  id INT AUTO_INCREMENT PRIMARY KEY,
  audit_opinion VARCHAR(255),
  audit_person INT,
  audit_result INT,
  audit_time DATETIME,
  cancel_reason VARCHAR(255),
  create_time DATETIME,
  create_user INT,
  org_info_id INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE org_detail_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  account_name VARCHAR(255),
  bank_account VARCHAR(255),
  bank_name VARCHAR(255),
  contact_address VARCHAR(255),
  contact_name VARCHAR(255),
  create_time DATETIME,
  create_user INT,
  credit_code VARCHAR(255),
  credit_img VARCHAR(255),
  fax VARCHAR(255),
  id_card VARCHAR(255),
  is_combine INT,
  legal_person_name VARCHAR(255),
  license_img VARCHAR(255),
  license_num VARCHAR(255),
  mobile_phone VARCHAR(255),
  org_img VARCHAR(255),
  org_info_id INT,
  org_name VARCHAR(255),
  org_num VARCHAR(255),
  org_version INT,
  postcode VARCHAR(255),
  register_address VARCHAR(255),
  remarks VARCHAR(255),
  road_transport_permit_num VARCHAR(255),
  tax_img VARCHAR(255),
  tax_num VARCHAR(255),
  telephone VARCHAR(255),
  update_time DATETIME,
  update_user INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE org_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  cooperate_state INT,
  create_time DATETIME,
  create_user INT,
  current_version INT,
  is_agree_protocol INT,
  is_available INT,
  org_level INT,
  org_name VARCHAR(255),
  org_status INT,
  org_type INT,
  parent_org_info_id INT,
  root_org_info_id INT,
  update_time DATETIME,
  update_times INT DEFAULT 0,
  update_user INT,
  user_role INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE org_operate_log (
  id INT AUTO_INCREMENT PRIMARY KEY,
  operate_reason VARCHAR(255),
  operate_type INT,
  operate_user INT,
  org_info_id INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE partner_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  business_type VARCHAR(255),
  confirm_time DATETIME,
  create_time DATETIME,
  create_user INT,
  is_available INT,
  origin_code INT,
  origin_role INT,
  origin_team_code INT,
  partner_code INT,
  partner_role INT,
  partner_team_code INT,
  partner_type INT,
  update_time DATETIME,
  update_user INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE partner_info_temp (
  id INT AUTO_INCREMENT PRIMARY KEY,
  business_type VARCHAR(255),
  create_time DATETIME,
  confirm_time DATETIME,
  create_user INT,
  origin_code INT,
  origin_role INT,
  origin_team_code INT,
  partner_code INT,
  partner_role INT,
  partner_team_code INT,
  relation_status INT,
  update_time DATETIME,
  update_user INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE partner_operate_log (
  id INT AUTO_INCREMENT PRIMARY KEY,
  deal_time DATETIME,
  deal_type INT,
  partner_info_id INT,
  remarks VARCHAR(255),
  user_info_id INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE partner_operate_log_temp (
  id INT AUTO_INCREMENT PRIMARY KEY,
  deal_time DATETIME,
  deal_type INT,
  partner_info_temp_id INT,
  user_info_id INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE payment_account_detail_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  account_info_id INT,
  account_price DECIMAL(20,4),
  make_time DATETIME,
  make_user INT,
  payment_info_id INT,
  settlement_id VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE payment_detail_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  make_time DATETIME,
  make_user INT,
  payment_info_id INT,
  settlement_id VARCHAR(255),
  settlement_info_info_id INT,
  this_pay_price DECIMAL(20,4)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE payment_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  arrive_time DATETIME,
  arrive_tonnage DECIMAL(20,4),
  cost_price DECIMAL(20,4),
  coupon_income_tax DECIMAL(20,4),
  coupon_price DECIMAL(20,4),
  driver_invoice_tax DECIMAL(20,4),
  forwarding_time DATETIME,
  forwarding_tonnage DECIMAL(20,4),
  income_tax DECIMAL(20,4),
  make_time DATETIME,
  make_user INT,
  org_root_id INT,
  org_root_name VARCHAR(255),
  other_price DECIMAL(20,4),
  payable_price DECIMAL(20,4),
  payment_classify INT,
  payment_company INT,
  payment_company_name VARCHAR(255),
  payment_id VARCHAR(255),
  payment_status INT,
  single_car_insurance DECIMAL(20,4),
  this_pay_price DECIMAL(20,4),
  transport_price DECIMAL(20,4),
  transport_price_cost DECIMAL(20,4),
  transport_price_income_tax DECIMAL(20,4),
  user_role INT,
  update_user INT,
  update_time DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE plan_audit_log (
  id INT AUTO_INCREMENT PRIMARY KEY,
  plan_info_id INT,
  org_root_id INT,
  audit_person INT,
  audit_result INT,
  audit_opinion VARCHAR(500),
  audit_time DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE plan_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  condition_group VARCHAR(255),
  consignee VARCHAR(255),
  contract_detail_info_id INT,
  contract_info_id INT,
  cooperate_status INT,
  create_time DATETIME,
  create_user INT,
  distance VARCHAR(255),
  end_date DATETIME,
  entrust INT,
  entrust_org_root INT,
  entrust_project INT,
  forwarding_unit VARCHAR(255),
  goods_info_id INT,
  is_delete INT NOT NULL DEFAULT 0,
  is_split_plan INT,
  line_info_id INT,
  org_root_id INT,
  plan_name VARCHAR(255),
  plan_status INT,
  plan_sum DECIMAL(20,2),
  plan_type INT,
  remarks VARCHAR(255),
  shipper INT,
  shipper_org_root INT,
  shipper_project INT,
  split_sum DECIMAL(20,2),
  start_date DATETIME,
  update_time DATETIME,
  update_user INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE plan_submit_audit_log (
  id INT AUTO_INCREMENT PRIMARY KEY,
  plan_info_id INT,
  org_root_id INT,
  submit_audit_person INT,
  submit_audit_time DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE plan_distribute_log (
  id INT AUTO_INCREMENT PRIMARY KEY,
  plan_info_id INT,
  org_root_id INT,
  distribute_person INT,
  distribute_time DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE plan_retract_log (
  id INT AUTO_INCREMENT PRIMARY KEY,
  plan_info_id INT,
  org_root_id INT,
  retract_person INT,
  retract_time DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE payment_audit_log (
  id INT AUTO_INCREMENT PRIMARY KEY,
  audit_opinion VARCHAR(255),
  audit_person INT,
  audit_result INT,
  audit_time DATETIME,
  org_root_id INT,
  payment_classify INT,
  payment_info_id INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE pre_payment_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  make_time DATETIME,
  make_user INT,
  org_root_id INT,
  payment_type VARCHAR(255),
  pre_payment_classify INT,
  pre_payment_id VARCHAR(255),
  pre_payment_price DECIMAL(20,4),
  pre_payment_status INT,
  update_time DATETIME,
  update_user INT,
  user_role INT,
  waybill_id VARCHAR(255),
  waybill_info_id INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE province_simple (
  id INT AUTO_INCREMENT PRIMARY KEY,
  province_name VARCHAR(255),
  simple_name VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

INSERT INTO province_simple (province_name, simple_name) VALUES
  ('北京', '京'), ('天津', '津'), ('河北', '冀'), ('山西', '晋'), ('内蒙古', '蒙'), ('辽宁', '辽'), ('吉林', '吉'),
  ('黑龙江', '黑'), ('上海', '沪'), ('江苏', '苏'), ('浙江', '浙'), ('安徽', '皖'), ('福建', '闽'), ('江西', '赣'),
  ('山东', '鲁'), ('河南', '豫'), ('湖北', '鄂'), ('湖南', '湘'), ('广东', '粤'), ('广西', '桂'), ('海南', '琼'),
  ('重庆', '渝'), ('四川', '川'), ('贵州', '贵'), ('云南', '云'), ('西藏', '藏'), ('陕西', '陕'), ('甘肃', '甘'),
  ('青海', '青'), ('宁夏', '宁'), ('新疆', '新'), ('台湾', '台'), ('香港', '港'), ('澳门', '澳');

CREATE TABLE project_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  contract_count INT,
  org_info_name VARCHAR(255),
  project_name VARCHAR(255),
  org_info_id INT,
  org_root_id INT,
  is_delete INT DEFAULT 0
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE proxy_audit_log (
  id INT AUTO_INCREMENT PRIMARY KEY,
  audit_opinion VARCHAR(255),
  audit_person INT,
  audit_result INT,
  audit_time DATETIME,
  org_info_id INT,
  org_root_id INT,
  proxy_info_id INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE proxy_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  create_time DATETIME,
  create_user INT,
  id_card VARCHAR(255),
  is_available INT,
  org_info_id INT,
  org_root_id INT,
  proxy_status INT,
  update_time DATETIME,
  update_user INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE receivables_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  arrival_price_date DATETIME,
  draft_end_date DATETIME,
  drawer_date DATETIME,
  make_time DATETIME,
  make_user INT,
  org_root_id INT,
  receivable_classify VARCHAR(255),
  receivable_price DECIMAL(20,4),
  receivable_status INT,
  receivable_type VARCHAR(255),
  update_time DATETIME,
  update_user INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE recharge_or_withdrawals_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  account_amount DECIMAL(20,4),
  available_amount DECIMAL(20,4),
  create_time DATETIME,
  create_user INT,
  mobile_phone VARCHAR(255),
  payment_method INT,
  payment_type INT,
  recharge_odd_number VARCHAR(255),
  this_amount DECIMAL(20,4),
  user_info_id INT,
  withdrawals_odd_number VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE resource_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255),
  parent_id INT,
  parent_ids VARCHAR(255),
  permission VARCHAR(255),
  type VARCHAR(255),
  url VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE role_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  description VARCHAR(255),
  parent_id INT,
  parent_ids VARCHAR(255),
  role VARCHAR(255),
  role_type INT
) DEFAULT CHARSET=utf8mb4;
-- the roles that the code gives by fixed id: the top role, platform users (2), and by user type
-- the logistics company (3), enterprise owner (4), individual owner (5) and driver (6) roles;
-- role_type as the code reads it (6 top, 5 platform, 1-4 the user types)
INSERT INTO role_info (id, role, description, parent_id, parent_ids, role_type) VALUES
  (1, '超级管理员', '超级管理员', 0, '0/', 6),
  (2, '运营平台', '运营平台用户', 1, '0/1/', 5),
  (3, '物流公司', '物流公司用户', 1, '0/1/', 2),
  (4, '企业货主', '企业货主用户', 1, '0/1/', 1),
  (5, '个体货主', '个体货主用户', 1, '0/1/', 3),
  (6, '司机', '司机用户', 1, '0/1/', 4);
CREATE TABLE user_role (
  id INT AUTO_INCREMENT PRIMARY KEY,
  user_id INT,
  role_id INT,
  KEY idx_user_role_user (user_id),
  KEY idx_user_role_role (role_id)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE role_resource (
  id INT AUTO_INCREMENT PRIMARY KEY,
  role_id INT,
  resource_id INT,
  KEY idx_role_resource_role (role_id),
  KEY idx_role_resource_resource (resource_id)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE sms_code (
  id INT AUTO_INCREMENT PRIMARY KEY,
  mobile_phone VARCHAR(32),
  code VARCHAR(64),
  create_time DATETIME,
  KEY idx_sms_code_phone (mobile_phone)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE settlement_audit_log (
  id INT AUTO_INCREMENT PRIMARY KEY,
  audit_result INT,
  audit_time DATETIME,
  settlement_info_id INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE settlement_coupon_use (
  id INT AUTO_INCREMENT PRIMARY KEY,
  balance DECIMAL(20,4),
  coupon_use_info_id INT,
  org_info_id INT,
  settlement_info_id INT,
  use_price DECIMAL(20,4)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE settlement_formula_detail (
  id INT AUTO_INCREMENT PRIMARY KEY,
  income_tax_rate VARCHAR(255),
  individual_income_tax VARCHAR(255),
  overall_tax_rate VARCHAR(255),
  settlement_formula_id INT,
  withholding_tax_rate VARCHAR(255),
  org_root_id INT,
  org_info_id INT,
  create_user INT,
  create_time DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE settlement_formula (
  id INT AUTO_INCREMENT PRIMARY KEY,
  income_tax_rate VARCHAR(255),
  individual_income_tax VARCHAR(255),
  overall_tax_rate VARCHAR(255),
  withholding_tax_rate VARCHAR(255),
  org_root_id INT,
  formula_name VARCHAR(255),
  is_delete INT NOT NULL DEFAULT 0,
  create_user INT,
  create_time DATETIME,
  update_user INT,
  update_time DATETIME
) DEFAULT CHARSET=utf8mb4;

-- settlement equations (FormulaInfoMapper) and their detail lines (FormulaDetailInfoMapper)
CREATE TABLE formula_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  accounting_id INT,
  customer_id INT,
  equation_mark INT,
  start_date DATETIME,
  create_time DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE formula_detail_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  formula_info_id INT,
  settlement_result VARCHAR(255),
  settlement_equation VARCHAR(1000)
) DEFAULT CHARSET=utf8mb4;

-- standard settlement items (settlement basics dictionary)
CREATE TABLE settlement_dict (
  id INT AUTO_INCREMENT PRIMARY KEY,
  settlement_basics_id INT,
  settlement_type INT,
  settlement_name VARCHAR(255),
  settlement_code VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

-- an organization's settlement basics, which settlement_dict rows take up by settlement_basics_id
CREATE TABLE settlement_basics (
  id INT AUTO_INCREMENT PRIMARY KEY,
  org_root_id INT,
  settlement_name VARCHAR(255),
  settlement_code VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE settlement_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  condition_group VARCHAR(255),
  accounting_entity INT,
  accounting_entity_name VARCHAR(255),
  actual_payment_price DECIMAL(20,4),
  advance_price DECIMAL(20,4),
  arrive_id INT,
  arrive_status INT,
  arrive_time DATETIME,
  arrive_tonnage DECIMAL(20,4),
  car_code VARCHAR(255),
  chartered_price DECIMAL(20,4),
  compute_mode INT,
  consignee VARCHAR(255),
  cooperate_status INT,
  cost_price DECIMAL(20,4),
  coupon_income_tax DECIMAL(20,4),
  coupon_use_total_price DECIMAL(20,4),
  current_transport_price DECIMAL(20,4),
  customer_current_transport_price DECIMAL(20,4),
  customer_price DECIMAL(20,4),
  deduction_mode INT,
  deduction_price DECIMAL(20,4),
  deduction_tonnage DECIMAL(20,4),
  deduction_unit_price DECIMAL(20,4),
  driver_type INT,
  driver_waybill_id INT,
  entrust INT,
  entrust_name VARCHAR(255),
  expense_price DECIMAL(20,4),
  forwarding_id INT,
  forwarding_time DATETIME,
  forwarding_tonnage DECIMAL(20,4),
  forwarding_unit VARCHAR(255),
  goods_info_id INT,
  goods_name VARCHAR(255),
  highway_input_tax DECIMAL(20,4),
  highway_toll DECIMAL(20,4),
  income_tax DECIMAL(20,4),
  income_tax_rate DECIMAL(20,4),
  insurance_price DECIMAL(20,4),
  is_chartered INT,
  is_expense INT,
  is_invert INT,
  is_proxy_mode INT,
  is_revise INT,
  is_write_off INT,
  line_info_id INT,
  line_name VARCHAR(255),
  loss_tonnage DECIMAL(20,4),
  make_time DATETIME,
  make_user INT,
  org_root_id INT,
  other_price DECIMAL(20,4),
  other_tax_price DECIMAL(20,4),
  other_toll DECIMAL(20,4),
  output_tax DECIMAL(20,4),
  overall_tax_rate DECIMAL(20,4),
  parent_waybill_info_id INT,
  payable_price DECIMAL(20,4),
  print_number VARCHAR(255),
  project_info_id INT,
  project_name VARCHAR(255),
  proxy INT,
  proxy_cost_ratio DECIMAL(20,4),
  proxy_formula INT,
  proxy_invoice_total DECIMAL(20,4),
  proxy_name VARCHAR(255),
  proxy_price DECIMAL(20,4),
  proxy_total_type INT,
  proxy_transport_price_mode INT,
  release_mode INT,
  remarks VARCHAR(255),
  return_single_user VARCHAR(255),
  revise_type VARCHAR(255),
  root_waybill_info_id INT,
  rough_weight_tonnage VARCHAR(255),
  scattered_goods VARCHAR(255),
  settlement_id INT,
  settlement_status INT,
  settlement_tonnage VARCHAR(255),
  settlement_type INT,
  shipper INT,
  shipper_name VARCHAR(255),
  shipper_price DECIMAL(20,4),
  single_car_insurance DECIMAL(20,4),
  super_highway_input_tax DECIMAL(20,4),
  super_highway_toll DECIMAL(20,4),
  tax_rate DECIMAL(20,4),
  this_pay_price DECIMAL(20,4),
  transport_price_cost DECIMAL(20,4),
  transport_price_income_tax DECIMAL(20,4),
  update_time DATETIME,
  update_user VARCHAR(255),
  user_info_id INT,
  user_role INT,
  waybill_classify INT,
  waybill_id VARCHAR(255),
  waybill_info_id INT,
  waybill_info_id_temp INT,
  winning_bidder_price DECIMAL(20,4),
  withholding_tax DECIMAL(20,4),
  withholding_tax_rate DECIMAL(20,4),
  is_invoice INT,
  is_account INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE settlement_revise (
  id INT AUTO_INCREMENT PRIMARY KEY,
  confirm_tonnage DECIMAL(20,4),
  confirm_transport_price DECIMAL(20,4),
  current_transport_price DECIMAL(20,4),
  make_time DATETIME,
  make_user INT,
  org_root_id INT,
  other_project_revise DECIMAL(20,4),
  revise_arrive_tonnage DECIMAL(20,4),
  revise_price DECIMAL(20,4),
  revise_transport_price DECIMAL(20,4),
  settlement_tonnage DECIMAL(20,4),
  shipper_price DECIMAL(20,4)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE transport_day_plan (
  id INT AUTO_INCREMENT PRIMARY KEY,
  condition_group VARCHAR(255),
  contract_info_id INT,
  cooperate_status INT,
  create_time DATETIME,
  create_user INT,
  customer_transport_price DECIMAL(20,2),
  entrust INT,
  entrust_project INT,
  formation_amount DECIMAL(20,2),
  goods_info_id INT,
  is_delete INT NOT NULL DEFAULT 0,
  line_info_id INT,
  org_root_id INT,
  plan_date DATETIME,
  plan_info_id INT,
  shipper INT,
  shipper_project INT,
  transport_amount DECIMAL(20,2),
  transport_amount_difference DECIMAL(20,2),
  update_time DATETIME,
  update_user INT,
  waybill_amount INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE transport_price_audit_log (
  id INT AUTO_INCREMENT PRIMARY KEY,
  audit_result INT,
  audit_time DATETIME,
  transport_price_id INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE transport_price (
  id INT AUTO_INCREMENT PRIMARY KEY,
  compute_mode INT,
  condition_group VARCHAR(255),
  consignee VARCHAR(255),
  contract_detail_info_id INT,
  create_time DATETIME,
  create_user VARCHAR(255),
  distance VARCHAR(255),
  end_date DATETIME,
  entrust VARCHAR(255),
  entrust_name VARCHAR(255),
  forwarding_unit VARCHAR(255),
  goods_info_id INT,
  goods_name VARCHAR(255),
  line_info_id INT,
  line_name VARCHAR(255),
  org_root_id INT,
  priority INT,
  proxy INT,
  proxy_cost_ratio DECIMAL(20,4),
  proxy_formula INT,
  proxy_name VARCHAR(255),
  proxy_transport_price_mode INT,
  remarks VARCHAR(255),
  shipper_name VARCHAR(255),
  start_date DATETIME,
  transport_price_classify INT,
  transport_price_status INT,
  transport_price_type INT,
  unit_price DECIMAL(20,4),
  update_time DATETIME,
  update_user VARCHAR(255)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE user_data_auth (
  id INT AUTO_INCREMENT PRIMARY KEY,
  condition_group VARCHAR(255),
  cooperate_state VARCHAR(255),
  create_time DATETIME,
  create_user INT,
  data_auth_id INT,
  org_root_id INT,
  real_name VARCHAR(255),
  update_time DATETIME,
  update_user INT,
  user_info_id INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE user_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  cooperate_state INT,
  create_time DATETIME,
  create_user INT,
  enterprise_user_type INT,
  is_available INT,
  is_super INT,
  mobile_phone VARCHAR(255),
  org_info_id INT,
  org_root_id INT,
  parent_org_info_id INT,
  password VARCHAR(255),
  salt VARCHAR(255),
  update_time DATETIME,
  update_user INT,
  user_name VARCHAR(255),
  user_role INT,
  user_state INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE waybill_distribute_log (
  id INT AUTO_INCREMENT PRIMARY KEY,
  org_root_id INT,
  retract_time DATETIME,
  retract_user INT,
  root_waybill_info_id INT,
  waybill_info_id INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE waybill_frozen_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  caution_money DECIMAL(20,4),
  consignee VARCHAR(255),
  create_time DATETIME,
  create_user INT,
  end_points INT,
  entrust INT,
  entrust_user_role INT,
  forwarding_unit VARCHAR(255),
  freezing_end_date DATETIME,
  freezing_start_date DATETIME,
  frozen_type INT,
  goods_info_id INT,
  is_frozen INT,
  line_info_id INT,
  offer_price DECIMAL(20,4),
  org_info_id INT,
  org_root_id INT,
  scattered_goods VARCHAR(255),
  shipper INT,
  user_info_id INT,
  user_role INT,
  waybill_id VARCHAR(255),
  waybill_info_id INT,
  waybill_status INT,
  waybill_type INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE waybill_info (
  id INT AUTO_INCREMENT PRIMARY KEY,
  condition_group VARCHAR(255),
  advance_charge DECIMAL(20,4),
  advance_price DECIMAL(20,4),
  arrive_time DATETIME,
  arrive_tonnage DECIMAL(20,4),
  car_code VARCHAR(255),
  caution_money DECIMAL(20,4),
  chartered_price DECIMAL(20,4),
  compute_mode INT,
  consignee VARCHAR(255),
  contract_detail_info_id INT,
  contract_info_id INT,
  cooperate_status INT,
  cost_price VARCHAR(255),
  create_time DATETIME,
  create_user INT,
  current_transport_price DECIMAL(20,4),
  customer_price DECIMAL(20,4),
  deduction_mode INT,
  distance VARCHAR(255),
  distribute_time DATETIME,
  driver_name VARCHAR(255),
  driver_user_role INT,
  end_points INT,
  entrust INT,
  entrust_name VARCHAR(255),
  entrust_org_root INT,
  entrust_project INT,
  entrust_user_role INT,
  forwarding_time DATETIME,
  forwarding_tonnage DECIMAL(20,4),
  forwarding_unit VARCHAR(255),
  goods_info_id INT,
  goods_name VARCHAR(255),
  highway_input_tax DECIMAL(20,4),
  highway_toll DECIMAL(20,4),
  income_tax_rate VARCHAR(255),
  individual_income_tax VARCHAR(255),
  is_chartered INT,
  is_expense INT,
  is_invert INT,
  is_proxy_mode INT,
  line_info_id INT,
  line_info_name VARCHAR(255),
  line_name VARCHAR(255),
  loading_date DATETIME,
  loss_deduction_price DECIMAL(20,4),
  money DECIMAL(20,4),
  offer_end_date DATETIME,
  old_waybill_status INT,
  org_info_id INT,
  org_root_id INT,
  other_price VARCHAR(255),
  other_toll DECIMAL(20,4),
  overall_tax_rate VARCHAR(255),
  parent_waybill_info_id INT,
  plan_transport_amount DECIMAL(20,4),
  plan_transport_date DATETIME,
  proxy INT,
  proxy_price DECIMAL(20,4),
  reasonable_loss_ratio DECIMAL(20,4),
  reasonable_loss_tonnage DECIMAL(20,4),
  release_mode INT,
  root_waybill_id VARCHAR(255),
  root_waybill_info_id INT,
  scattered_goods VARCHAR(255),
  settlement_tonnage VARCHAR(255),
  shipper INT,
  shipper_name VARCHAR(255),
  shipper_org_root INT,
  shipper_project INT,
  super_highway_input_tax DECIMAL(20,4),
  super_highway_toll DECIMAL(20,4),
  tax_rate VARCHAR(255),
  transport_day_plan_id INT,
  units VARCHAR(255),
  unloading_date DATETIME,
  update_time DATETIME,
  update_user INT,
  user_info_id INT,
  user_role INT,
  waybill_classify INT,
  waybill_id VARCHAR(255),
  waybill_info_id INT,
  waybill_status INT,
  waybill_type INT,
  winning_bidder_price DECIMAL(20,4),
  withholding_tax_rate VARCHAR(255),
  is_account INT
) DEFAULT CHARSET=utf8mb4;
